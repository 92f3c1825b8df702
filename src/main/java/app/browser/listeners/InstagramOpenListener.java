/*
 * Loads a fixed Instagram address in the browser screen's static web view; the callbacks given to
 * the constructor are not kept.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

/**
 * Opens Instagram in the browser web view.
 */
public class InstagramOpenListener implements View.OnClickListener {
    public InstagramOpenListener(UC_EBrowser_Activity.BrowserCallbacks browser) {
    }

    @Override
    public void onClick(View view) {
        UC_EBrowser_Activity.webView.loadUrl("https://www.instagram.com/?hl=en");
    }
}
