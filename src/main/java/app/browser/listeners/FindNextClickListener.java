/*
 * Moves the find selection of the static browser WebView forward to the next match; the host
 * passed in is ignored.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class FindNextClickListener implements View.OnClickListener {
    public FindNextClickListener(UC_EBrowser_Activity.BrowserCallbacks browserHost) {}

    @Override
    public void onClick(View v) {
        UC_EBrowser_Activity.webView.findNext(true);
    }
}
