package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class FindPreviousListener2 implements View.OnClickListener {
    /**
     * host is not stored. Only the static webView is used.
     */
    public FindPreviousListener2(final UC_EBrowser_Activity.BrowserCallbacks host) {

    }


    @Override
    public void onClick(View v) {
        // WebView's flag is forward, so false steps to the previous match.
        UC_EBrowser_Activity.webView.findNext(false);
    }
}
