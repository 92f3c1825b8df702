/*
 * Opens the incognito new-tab URL fragment prefilled with the current address of the static
 * incognito WebView, using 1 as the second argument.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

import app.browser.fragments.LoadUrlAction;

public class IncognitoNewTabUrlListener implements View.OnClickListener {

    // holder of the incognito activity
    public final UC_EIncognito_Activity.IncognitoCallbacks host;

    public IncognitoNewTabUrlListener(final UC_EIncognito_Activity.IncognitoCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // When the WebView has no URL yet, for example before any page loads, the fragment opens
        // with an empty address.
        if (UC_EIncognito_Activity.webView.getUrl() != null) {
            host.activity.showFragment(new LoadUrlAction(UC_EIncognito_Activity.webView.getUrl(), 1, host.activity));
        } else {
            host.activity.showFragment(new LoadUrlAction("", 1, host.activity));
        }
    }
}
