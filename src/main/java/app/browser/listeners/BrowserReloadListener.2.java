package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

/**
 * A click steps the shared web view's page search back to the previous match.
 */
public class BrowserReloadListener implements View.OnClickListener {
    public BrowserReloadListener(UC_EBrowser_Activity.BrowserCallbacks browserHost) {}

    @Override
    public void onClick(View v) {
        /* jump to the previous match */
        UC_EBrowser_Activity.webView.findNext(false);
    }
}
