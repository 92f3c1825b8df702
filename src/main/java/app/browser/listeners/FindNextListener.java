/*
 * Moves the WebView's find-in-page highlight forward to the next match of the current search; the
 * host argument is unused.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class FindNextListener implements View.OnClickListener {

    public FindNextListener(UC_EBrowser_Activity.BrowserCallbacks host) {

    }

    @Override
    public void onClick(View v) {
        UC_EBrowser_Activity.webView.findNext(true);
    }
}
