/*
 * Handles the browser's back button. When the shared static WebView has history, it steps back.
 * Otherwise, if the start page is hidden, it shows whatever the home-page preference names instead
 * of leaving the screen. Both paths read and change state on the activity reached through the
 * callbacks object.
 */
package app.browser.listeners;

import android.view.View;

import app.browser.fragments.BookmarksFragment;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class BrowserBackListener implements View.OnClickListener {

    public final UC_EBrowser_Activity.BrowserCallbacks browser;

    public BrowserBackListener(UC_EBrowser_Activity.BrowserCallbacks browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // History wins: while the WebView can go back, the home-page preference is never
        // consulted.
        if (UC_EBrowser_Activity.webView.canGoBack()) {
            UC_EBrowser_Activity.webView.goBack();
        } else {
            // When the start page is already visible there is nothing to go back to, so the tap
            // does nothing.
            if (browser.activity.homeLayout.getVisibility() != View.VISIBLE) {
                String homePageSetting = UC_EPrefrancemanager.getHomePage();
                // "Blank" hides both the start page and the WebView, leaving an empty screen; a
                // value that matches no case changes no visibility but still runs the resets
                // below.
                switch (homePageSetting) {
                    case "Webpage":
                        browser.activity.homeLayout.setVisibility(View.GONE);
                        UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
                        break;
                    case "Default":
                        browser.activity.homeLayout.setVisibility(View.VISIBLE);
                        UC_EBrowser_Activity.webView.setVisibility(View.GONE);
                        break;
                    case "Blank":
                        browser.activity.homeLayout.setVisibility(View.GONE);
                        UC_EBrowser_Activity.webView.setVisibility(View.GONE);
                        break;
                    case "Bookmarks":
                        browser.activity.homeLayout.setVisibility(View.VISIBLE);
                        UC_EBrowser_Activity.webView.setVisibility(View.GONE);
                        browser.activity.showFragment(new BookmarksFragment(0));
                        break;
                }
                // Runs whichever case matched, even none, so every path through here sets
                // canReturnToPage, empties the address bar and shows the unbookmarked icon.
                browser.activity.canReturnToPage = true;
                browser.activity.addressBar.setText("");
                browser.activity.bookmarkButton.setImageDrawable(browser.activity.getResources().getDrawable(R.drawable.uceiv_unbookmark));
            }
        }
    }
}
