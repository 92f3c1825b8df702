package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

/**
 * Reloads the page of the browser web view when clicked.
 */
public class BrowserReloadListener implements View.OnClickListener {
    /**
     * The callbacks argument is not kept; reload acts on the shared static web view.
     */
    public BrowserReloadListener(UC_EBrowser_Activity.BrowserCallbacks browser) {
    }

    @Override
    public void onClick(View view) {
        UC_EBrowser_Activity.webView.reload();
    }
}
