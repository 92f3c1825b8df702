/*
 * Handles the home button of the browser. It first goes back in the web view's history. Only when
 * there is no history and the home layout is not already visible does it apply the home page
 * preference, then set canReturnToPage, clear the address bar and reset the bookmark icon.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import app.browser.fragments.BookmarksFragment;

/**
 * Goes back in the web view, or else shows the home page chosen in the preferences.
 */
public class BrowserHomeListener implements View.OnClickListener {
    public final UC_EBrowser_Activity.BrowserCallbacks browser;

    public BrowserHomeListener(UC_EBrowser_Activity.BrowserCallbacks browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // Back navigation takes priority, so from a page three links deep it takes three clicks
        // before the home page is shown.
        if (UC_EBrowser_Activity.webView.canGoBack()) {
            UC_EBrowser_Activity.webView.goBack();
        } else if (browser.activity.homeLayout.getVisibility() != View.VISIBLE) {
            // Each mode sets the home layout and web view visibility, and "Bookmarks" also shows a
            // BookmarksFragment. A value matching no case leaves both visibilities unchanged,
            // though the three steps below still run.
            switch (UC_EPrefrancemanager.getHomePage()) {
                case "Default":
                    browser.activity.homeLayout.setVisibility(View.VISIBLE);
                    UC_EBrowser_Activity.webView.setVisibility(View.GONE);
                    break;
                case "Webpage":
                    browser.activity.homeLayout.setVisibility(View.GONE);
                    UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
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
            browser.activity.canReturnToPage = true;
            browser.activity.addressBar.setText("");
            browser.activity.bookmarkButton.setImageDrawable(browser.activity.getResources().getDrawable(R.drawable.uceiv_unbookmark));
        }
    }
}
