/*
 * Shows a LoadUrlAction fragment through the browser activity with an empty starting URL, passing
 * 0 and the activity along; the clicked view is not used.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity.BrowserCallbacks;

import app.browser.fragments.LoadUrlAction;

/**
 * Passes a LoadUrlAction with an empty URL to the browser activity.
 */
public class BrowserNewTabListener implements View.OnClickListener {
    public final BrowserCallbacks browser;

    public BrowserNewTabListener(BrowserCallbacks browser) {
        this.browser = browser;
    }
    @Override
    public void onClick(View v) {
        browser.activity.showFragment(new LoadUrlAction("", 0, browser.activity));
    }
}
