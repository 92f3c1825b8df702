/*
 * Moves the incognito WebView's find selection backward, because findNext(false) searches toward
 * earlier matches. The host argument is unused.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

public class IncognitoFindPreviousClickListener implements View.OnClickListener {
    public IncognitoFindPreviousClickListener(UC_EIncognito_Activity.IncognitoCallbacks host) {}

    @Override
    public void onClick(View v) {
        UC_EIncognito_Activity.webView.findNext(false);
    }
}
