/*
 * Opens a LoadUrlAction fragment on the browser activity, seeded with the static WebView's current
 * URL, or with an empty string when the WebView has no URL yet.
 */
package app.browser.listeners;

import android.view.View;

import app.browser.fragments.LoadUrlAction;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class BrowserBookmarkListener implements View.OnClickListener {

    public final UC_EBrowser_Activity.BrowserCallbacks browser;

    public BrowserBookmarkListener(UC_EBrowser_Activity.BrowserCallbacks browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // The null check keeps a null URL out of the fragment; getUrl is read a second time for
        // the value passed on.
        if (UC_EBrowser_Activity.webView.getUrl() != null) {
            LoadUrlAction loadUrlAction = new LoadUrlAction(UC_EBrowser_Activity.webView.getUrl(), 0, browser.activity);
            browser.activity.showFragment(loadUrlAction);
        } else {
            LoadUrlAction loadUrlAction = new LoadUrlAction("", 0, browser.activity);
            browser.activity.showFragment(loadUrlAction);
        }
    }
}
