/*
 * Loads the fixed Google home page in the incognito activity's shared WebView on each click; the
 * host argument is not kept.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

public class GoogleHomeListener implements View.OnClickListener {
    public GoogleHomeListener(UC_EIncognito_Activity.IncognitoCallbacks host) {
    }

    @Override
    public void onClick(View v) {
        UC_EIncognito_Activity.webView.loadUrl("https://www.google.com/");
    }
}
