/*
 * Moves the find selection of the incognito activity's static WebView to the next match; the
 * callbacks object passed in is not stored.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

public class IncognitoFindNextClickListener implements View.OnClickListener {
    public IncognitoFindNextClickListener(UC_EIncognito_Activity.IncognitoCallbacks host) {}

    @Override
    public void onClick(View v) {
        UC_EIncognito_Activity.webView.findNext(true);
    }
}
