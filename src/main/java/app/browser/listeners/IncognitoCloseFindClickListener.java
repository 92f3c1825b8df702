/*
 * Closes the incognito activity's find bar. It hides the find layout, shows the toolbar again and
 * empties the query, and an empty search on the incognito WebView clears the match highlights.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

public class IncognitoCloseFindClickListener implements View.OnClickListener {
    public final UC_EIncognito_Activity.IncognitoCallbacks host;
    public IncognitoCloseFindClickListener(UC_EIncognito_Activity.IncognitoCallbacks host) { this.host = host; }

    @Override
    public void onClick(View v) {
        host.activity.findLayout.setVisibility(View.GONE);
        host.activity.toolbarLayout.setVisibility(View.VISIBLE);
        host.activity.findQueryText.setText("");
        UC_EIncognito_Activity.webView.findAllAsync("");
    }
}
