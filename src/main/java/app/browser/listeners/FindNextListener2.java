package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class FindNextListener2 implements View.OnClickListener {
    /**
     * host is not stored. The listener acts only on the static webView.
     */
    public FindNextListener2(final UC_EBrowser_Activity.BrowserCallbacks host) {

    }

    @Override
    public void onClick(View v) {
        // WebView's flag is forward, so true steps to the next match.
        UC_EBrowser_Activity.webView.findNext(true);
    }
}
