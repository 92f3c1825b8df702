/*
 * Moves the find-in-page highlight to the previous match in the browser activity's static webView,
 * because findNext(false) searches backward.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class FindPreviousClickListener implements View.OnClickListener {

    public FindPreviousClickListener(UC_EBrowser_Activity.BrowserCallbacks owner) {
        
    }

    @Override
    public void onClick(View v) {
        UC_EBrowser_Activity.webView.findNext(false);
    }
}
