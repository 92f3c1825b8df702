/*
 * Reloads the activity's static shared WebView on each tap, whatever page it currently shows.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class BrowserReloadListener2 implements View.OnClickListener {

    public BrowserReloadListener2(UC_EBrowser_Activity.BrowserCallbacks browser) {
    }

    @Override
    public void onClick(View v) {
        UC_EBrowser_Activity.webView.reload();
    }
}
