/*
 * Handles the browser's home button. It first records whether there is a page to return to, then
 * shows whatever the home-page preference names, and finally empties the address bar and resets
 * the bookmark icon. Unlike the back button, it acts even when the WebView has history.
 */
package app.browser.listeners;

import android.view.View;

import app.browser.fragments.BookmarksFragment;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class BrowserHomeListener2 implements View.OnClickListener {

    public final UC_EBrowser_Activity.BrowserCallbacks browser;

    public BrowserHomeListener2(UC_EBrowser_Activity.BrowserCallbacks browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // canReturnToPage is set only when there is a page to leave: back history exists or the
        // start page is hidden.
        if (UC_EBrowser_Activity.webView.canGoBack()) {
            browser.activity.canReturnToPage = true;
        } else {
            if (browser.activity.homeLayout.getVisibility() != View.VISIBLE) {
                browser.activity.canReturnToPage = true;
            }
        }
        String homePageSetting = UC_EPrefrancemanager.getHomePage();
        // Webpage loads a fixed search page into the static WebView. Bookmarks only opens the
        // bookmarks fragment and leaves both views' visibility as it was. A value that matches no
        // case changes nothing here.
        switch (homePageSetting) {
            case "Webpage":
                UC_EBrowser_Activity.webView.loadUrl("https://www.google.co.in/");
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
                browser.activity.showFragment(new BookmarksFragment(0));
                break;
        }
        // Runs after every case, so the address bar is emptied even when the Webpage case has just
        // started a load.
        browser.activity.addressBar.setText("");
        browser.activity.bookmarkButton.setImageDrawable(browser.activity.getResources().getDrawable(R.drawable.uceiv_unbookmark));
    }
}
