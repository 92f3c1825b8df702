/*
 * Shows a LoadUrlAction fragment seeded with the address of the page currently in the browser's
 * static web view.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity.BrowserCallbacks;

import app.browser.fragments.LoadUrlAction;

/**
 * Passes a LoadUrlAction with the current URL, or an empty one, to the browser activity.
 */
public class BrowserOpenPageListener implements View.OnClickListener {
    public final BrowserCallbacks browser;

    public BrowserOpenPageListener(BrowserCallbacks browser) {
        this.browser = browser;
    }
    @Override
    public void onClick(View v) {
        // getUrl is null before any page has loaded, and in that case an empty string is passed
        // instead of null.
        if (UC_EBrowser_Activity.webView.getUrl() != null) {
            browser.activity.showFragment(new LoadUrlAction(UC_EBrowser_Activity.webView.getUrl(), 0, browser.activity));
        } else {
            browser.activity.showFragment(new LoadUrlAction("", 0, browser.activity));
        }
    }
}
