/*
 * Moves the WebView's find-in-page highlight back to the previous match, the reverse of
 * FindNextListener; the host argument is unused.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class FindPreviousListener implements View.OnClickListener {
    public FindPreviousListener(UC_EBrowser_Activity.BrowserCallbacks host) {
    }

    @Override
    public void onClick(View v) {
        UC_EBrowser_Activity.webView.findNext(false);
    }
}
