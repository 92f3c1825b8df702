/*
 * Reloads whatever page the browser activity's shared static webView currently holds each time the
 * view is clicked.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class ReloadClickListener implements View.OnClickListener {

    public ReloadClickListener(UC_EBrowser_Activity.BrowserCallbacks owner) {
   
    }

    @Override
    public void onClick(View v) {
        UC_EBrowser_Activity.webView.reload();
    }
}
