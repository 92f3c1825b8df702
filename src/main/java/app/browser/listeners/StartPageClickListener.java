/*
 * Handles the home button. It records whether a page can be returned to, switches the view by the
 * saved home-page setting, and then resets the address bar and the bookmark icon.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import app.browser.fragments.BookmarksFragment;

public class StartPageClickListener implements View.OnClickListener {
    public final UC_EBrowser_Activity.BrowserCallbacks host;
    public StartPageClickListener(UC_EBrowser_Activity.BrowserCallbacks host) { this.host = host; }

    @Override
    public void onClick(View v) {
                    /* show the start page chosen in the settings */
        if (UC_EBrowser_Activity.webView.canGoBack()) {
            // This listener only ever sets canReturnToPage to true. It does so when the WebView
            // has back history or when the start page is not showing.
            host.activity.canReturnToPage = true;
        } else if (host.activity.homeLayout.getVisibility() != View.VISIBLE) {
            host.activity.canReturnToPage = true;
        }
        // A setting value that matches no case changes neither view, yet the address bar and icon
        // below still reset.
        switch (UC_EPrefrancemanager.getHomePage()) {
            case "Default":
                host.activity.homeLayout.setVisibility(View.VISIBLE);
                UC_EBrowser_Activity.webView.setVisibility(View.GONE);
                break;
            case "Blank":
                // Blank hides both the start page and the WebView, which leaves the content area
                // empty.
                host.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.GONE);
                break;
            case "Webpage":
                UC_EBrowser_Activity.webView.loadUrl("https://www.google.co.in/");
                host.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
                break;
            case "Bookmarks":
                host.activity.showFragment(new BookmarksFragment(0));
                break;
        }
        // Runs after every choice: the address bar empties and the bookmark button shows the
        // not-bookmarked image.
        host.activity.addressBar.setText("");
        host.activity.bookmarkButton.setImageDrawable(host.activity.getResources().getDrawable(
                R.drawable.uceiv_unbookmark));
    }
}
