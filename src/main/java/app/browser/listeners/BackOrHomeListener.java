/*
 * Handles the back/home button of the browser activity. When the shared static WebView has back
 * history, the button steps back one page. Otherwise, if the home layout is hidden, it applies the
 * saved start-page setting to choose which of the home layout, the WebView and the bookmarks
 * fragment are shown, and then resets the address bar and bookmark icon.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import app.browser.fragments.BookmarksFragment;

public class BackOrHomeListener implements View.OnClickListener {

    // holder of the browser activity
    public final UC_EBrowser_Activity.BrowserCallbacks host;

    // constructor
    public BackOrHomeListener(final UC_EBrowser_Activity.BrowserCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Assumes webView is set.
        if (UC_EBrowser_Activity.webView.canGoBack()) {
            UC_EBrowser_Activity.webView.goBack();
        } else if (host.activity.homeLayout.getVisibility() != View.VISIBLE) {
            // home layout is hidden: apply the start page setting
            String mode = UC_EPrefrancemanager.getHomePage();
            // Setting names become codes, so "Bookmarks" becomes "3"; a value that matches no case
            // keeps its text and is tested as it is below.
            switch (mode) {
                case "Blank":
                    mode = "1";
                    break;
                case "Default":
                    mode = "0";
                    break;
                case "Webpage":
                    mode = "2";
                    break;
                case "Bookmarks":
                    mode = "3";
                    break;
            }
            if (mode.equals("0")) {
                host.activity.homeLayout.setVisibility(View.VISIBLE);
                UC_EBrowser_Activity.webView.setVisibility(View.GONE);
            } else if (mode.equals("1")) {
                host.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.GONE);
            } else if (mode.equals("2")) {
                host.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
            } else if (mode.equals("3")) {
                host.activity.homeLayout.setVisibility(View.VISIBLE);
                UC_EBrowser_Activity.webView.setVisibility(View.GONE);
                host.activity.showFragment(new BookmarksFragment(0));
            }
            // This reset runs even when no code branch matched, so the address bar is cleared and
            // the icon shows unbookmarked in every case.
            host.activity.canReturnToPage = true;
            host.activity.addressBar.setText("");
            host.activity.bookmarkButton.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.uceiv_unbookmark));
        }
    }
}
