/*
 * Moves the shared static web view's find selection to the next match, since true searches
 * forward. The constructor keeps no state.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class FindNextClickListener3 implements View.OnClickListener {

    public FindNextClickListener3(UC_EBrowser_Activity.BrowserCallbacks owner) {
    }

    @Override
    public void onClick(View view) {
        UC_EBrowser_Activity.webView.findNext(true);
    }

}
