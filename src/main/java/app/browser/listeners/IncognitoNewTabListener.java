/*
 * Opens the new-tab URL fragment in the incognito activity with an empty address, passing 1 as the
 * second argument where the regular browser listeners pass 0.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

import app.browser.fragments.LoadUrlAction;

public class IncognitoNewTabListener implements View.OnClickListener {

    // holder of the incognito activity
    public final UC_EIncognito_Activity.IncognitoCallbacks host;

    public IncognitoNewTabListener(final UC_EIncognito_Activity.IncognitoCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.activity.showFragment(new LoadUrlAction("", 1, host.activity));
    }
}
