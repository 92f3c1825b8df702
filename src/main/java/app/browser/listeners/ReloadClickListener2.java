/*
 * Reloads the current page in the browser's shared static web view when clicked. The constructor
 * takes the owner but keeps no reference to it.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class ReloadClickListener2 implements View.OnClickListener {

    public ReloadClickListener2(UC_EBrowser_Activity.BrowserCallbacks owner) {
    }

    @Override
    public void onClick(View view) {
        UC_EBrowser_Activity.webView.reload();
    }

}
