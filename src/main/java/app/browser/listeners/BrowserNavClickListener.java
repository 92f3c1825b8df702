/*
 * Handles the browser's forward button, which also brings the page back when the home screen
 * covers it. The activity's canReturnToPage flag decides the mode: when it is set, the tap only
 * reveals the WebView. When it is clear, the tap reveals the WebView if the home layout is
 * showing, and otherwise moves forward in history. Revealing the page always hides homeLayout,
 * shows the shared static WebView, refills the address bar by the saved mode and refreshes the
 * toolbar.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class BrowserNavClickListener implements View.OnClickListener {
    public final UC_EBrowser_Activity.BrowserCallbacks callbacks;

    public BrowserNavClickListener(UC_EBrowser_Activity.BrowserCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View v) {
        if (callbacks.activity.canReturnToPage) {
            // The flag is used once: it is cleared whatever happens next, so a second tap takes
            // the history branch.
            callbacks.activity.canReturnToPage = false;


            // Both branches reveal the page; the second does so only when the WebView is hidden
            // while homeLayout is not showing. If the page is already on screen, the tap does
            // nothing beyond clearing the flag.
            if (callbacks.activity.homeLayout.getVisibility() == View.VISIBLE) {
                callbacks.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
                // "URL" and "Domain (default)" both put the full URL in the bar, and "Title" puts
                // the page title; any other stored mode leaves the bar as it was.
                switch (UC_EPrefrancemanager.getAddressBarMode()) {
                    case "URL":
                        callbacks.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                        break;
                    case "Domain (default)":
                        callbacks.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                        break;
                    case "Title":
                        callbacks.activity.addressBar.setText(UC_EBrowser_Activity.webView.getTitle());
                        break;
                }

                callbacks.activity.updateToolbar();

            } else {


                if (UC_EBrowser_Activity.webView.getVisibility() != View.VISIBLE) {
                    callbacks.activity.homeLayout.setVisibility(View.GONE);
                    UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);

                    switch (UC_EPrefrancemanager.getAddressBarMode()) {
                        case "URL":
                            callbacks.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                            break;
                        case "Domain (default)":
                            callbacks.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                            break;
                        case "Title":
                            callbacks.activity.addressBar.setText(UC_EBrowser_Activity.webView.getTitle());
                            break;
                    }

                    callbacks.activity.updateToolbar();
                }
            }

        } else {
            // With no forward history the tap does nothing, even if the home layout is showing.
            if (UC_EBrowser_Activity.webView.canGoForward()) {
                if (callbacks.activity.homeLayout.getVisibility() == View.VISIBLE) {
                    callbacks.activity.homeLayout.setVisibility(View.GONE);
                    UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
                    switch (UC_EPrefrancemanager.getAddressBarMode()) {
                        case "URL":
                            callbacks.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                            break;
                        case "Domain (default)":
                            callbacks.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                            break;
                        case "Title":
                            callbacks.activity.addressBar.setText(UC_EBrowser_Activity.webView.getTitle());
                            break;
                    }
                    callbacks.activity.updateToolbar();

                } else {
                    // Only reached when the page is already visible, so the history step is seen
                    // at once.
                    UC_EBrowser_Activity.webView.goForward();
                }
            }
        }


    }
}
