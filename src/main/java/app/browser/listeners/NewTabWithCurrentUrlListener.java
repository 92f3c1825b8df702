/*
 * Opens the regular browser's new-tab URL fragment prefilled with the static WebView's current
 * address, passing 0 as the second argument.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

import app.browser.fragments.LoadUrlAction;

public class NewTabWithCurrentUrlListener implements View.OnClickListener {

    // holder of the browser activity
    public final UC_EBrowser_Activity.BrowserCallbacks host;

    public NewTabWithCurrentUrlListener(final UC_EBrowser_Activity.BrowserCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // A null URL, as before the first page loads, falls back to an empty address.
        if (UC_EBrowser_Activity.webView.getUrl() != null){
            host.activity.showFragment(new LoadUrlAction(UC_EBrowser_Activity.webView.getUrl(), 0, host.activity));
        }else{
            host.activity.showFragment(new LoadUrlAction("", 0, host.activity));
        }
    }
}
