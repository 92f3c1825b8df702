package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

/**
 * Reloads the page of the incognito web view when clicked.
 */
public class IncognitoReloadListener implements View.OnClickListener {
    /**
     * The argument is not kept; reload acts on the shared static incognito web view.
     */
    public IncognitoReloadListener(UC_EIncognito_Activity.IncognitoCallbacks host) {
    }

    @Override
    public void onClick(View view) {
        UC_EIncognito_Activity.webView.reload();
    }
}
