/*
 * Closes the find bar by hiding findLayout, showing the toolbar again and emptying the query
 * field. It then runs an empty find on the browser web view to replace the previous matches.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

/**
 * Closes the find bar of the browser and clears the current find results.
 */
public class BrowserSearchClearListener implements View.OnClickListener {

    public final UC_EBrowser_Activity.BrowserCallbacks browser;

    public BrowserSearchClearListener(UC_EBrowser_Activity.BrowserCallbacks browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        browser.activity.findLayout.setVisibility(View.GONE);
        browser.activity.toolbarLayout.setVisibility(View.VISIBLE);
        browser.activity.findQueryText.setText("");
        UC_EBrowser_Activity.webView.findAllAsync("");
    }
}
