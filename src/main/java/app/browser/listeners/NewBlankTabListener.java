/*
 * Opens the new-tab URL fragment in the regular browser activity with an empty address, passing 0
 * as the second argument.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

import app.browser.fragments.LoadUrlAction;

public class NewBlankTabListener implements View.OnClickListener {

    // holder of the browser activity
    public final UC_EBrowser_Activity.BrowserCallbacks host;

    public NewBlankTabListener(final UC_EBrowser_Activity.BrowserCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.activity.showFragment(new LoadUrlAction("", 0, host.activity));
    }
}
