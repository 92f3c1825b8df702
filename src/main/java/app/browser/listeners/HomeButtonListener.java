/*
 * Shows whatever screen the home-page preference selects when the home button is pressed. Before
 * switching, it sets canReturnToPage when the WebView has history or the home layout is not
 * visible, so ViewToggleListener can bring the page back; it never clears the flag. Unlike
 * BackNavigationListener, it always acts. Its Webpage choice loads a fixed search page rather than
 * only showing the WebView.
 */
package app.browser.listeners;

import android.view.View;

import app.browser.fragments.BookmarksFragment;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class HomeButtonListener implements View.OnClickListener {
    private final UC_EBrowser_Activity.BrowserCallbacks host;

    public HomeButtonListener(UC_EBrowser_Activity.BrowserCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (UC_EBrowser_Activity.webView.canGoBack()) {
            host.activity.canReturnToPage = true;
        }
        else if(host.activity.homeLayout.getVisibility() != View.VISIBLE){
            host.activity.canReturnToPage = true;
        }

        String homepage = UC_EPrefrancemanager.getHomePage();
        char c;
        switch (homepage) {
            case "Webpage":
                c = 2;
                break;
            case "Default":
                c = 0;
                break;
            case "Bookmarks":
                c = 3;
                break;
            case "Blank":
                c = 1;
                break;
            default:
                c = 65535;
                break;
        }
        if (c == 0) {//Default
            host.activity.homeLayout.setVisibility(View.VISIBLE);
            UC_EBrowser_Activity.webView.setVisibility(View.GONE);
        } else if (c == 1) {//Blank
            host.activity.homeLayout.setVisibility(View.GONE);
            UC_EBrowser_Activity.webView.setVisibility(View.GONE);
        } else if (c == 2) {//Webpage
            UC_EBrowser_Activity.webView.loadUrl("https://www.google.co.in/");
            host.activity.homeLayout.setVisibility(View.GONE);
            UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
        } else if (c == 3) {//Bookmarks
            // Bookmarks mode only opens the fragment and leaves the visibility of the home layout
            // and WebView as it was.
            host.activity.showFragment(new BookmarksFragment(0));
        }
        // The address bar and bookmark icon are reset for every choice, including preference
        // values that matched no branch.
        host.activity.addressBar.setText("");
        host.activity.bookmarkButton.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.uceiv_unbookmark));
    }
}
