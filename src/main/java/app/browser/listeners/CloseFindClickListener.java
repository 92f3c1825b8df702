/*
 * Puts the browser's toolbar back in place of the find layout and resets the search state, so the
 * next find starts from an empty query.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class CloseFindClickListener implements View.OnClickListener {
    public final UC_EBrowser_Activity.BrowserCallbacks host;
    public CloseFindClickListener(UC_EBrowser_Activity.BrowserCallbacks host) { this.host = host; }

    @Override
    public void onClick(View view) {
        /* hide the find bar and clear the highlighted matches */
        host.activity.findLayout.setVisibility(View.GONE);
        host.activity.toolbarLayout.setVisibility(View.VISIBLE);
        host.activity.findQueryText.setText("");
        // Searching for an empty string makes the WebView drop its current match highlights.
        UC_EBrowser_Activity.webView.findAllAsync("");
    }
}
