/*
 * Click handler for the home button that loads the Google home page into the browser's shared
 * static WebView; the callbacks argument is not kept.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class HomeClickListener implements View.OnClickListener {
        public HomeClickListener(UC_EBrowser_Activity.BrowserCallbacks callbacks) {

        }

        @Override
        public void onClick(View v) {
            UC_EBrowser_Activity.webView.loadUrl("https://www.google.com/");
        }
    }
