/*
 * Opens a LoadUrlAction fragment with an empty string and 0 on each tap; unlike the bookmark
 * button, the current URL is never passed in.
 */
package app.browser.listeners;

import android.view.View;

import app.browser.fragments.LoadUrlAction;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class BrowserNewPageListener implements View.OnClickListener {

    public final UC_EBrowser_Activity.BrowserCallbacks browser;

    public BrowserNewPageListener(UC_EBrowser_Activity.BrowserCallbacks browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        browser.activity.showFragment(new LoadUrlAction("", 0, browser.activity));
    }
}
