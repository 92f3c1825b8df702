/*
 * Closes the in-page find bar: the find layout is hidden and the toolbar shown again, the query
 * text is emptied, and the shared static web view then searches for an empty string in place of
 * the previous query.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class FindCloseClickListener implements View.OnClickListener {

    public final UC_EBrowser_Activity.BrowserCallbacks owner;

    public FindCloseClickListener(UC_EBrowser_Activity.BrowserCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.findLayout.setVisibility(View.GONE);
        owner.activity.toolbarLayout.setVisibility(View.VISIBLE);
        owner.activity.findQueryText.setText("");
        UC_EBrowser_Activity.webView.findAllAsync("");
    }

}
