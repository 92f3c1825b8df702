/*
 * Handles the browser's back button. While the shared WebView has history, each click steps back
 * one page. When history is exhausted and the home layout is not showing, it falls back to the
 * screen chosen by the home-page preference. It also sets canReturnToPage so ViewToggleListener
 * can later bring the hidden page back, clears the address bar and resets the bookmark icon. With
 * no history and the home layout already visible, the click does nothing.
 */
package app.browser.listeners;

import android.view.View;

import app.browser.fragments.BookmarksFragment;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class BackNavigationListener implements View.OnClickListener {
    private final UC_EBrowser_Activity.BrowserCallbacks host;

    /**
     * Creates a new {@link View.OnClickListener} to handle the back navigation action.
     * This listener is responsible for navigating back within the WebView history or toggling
     * between different views based on user preferences.
     *
     * @param host The {@link UC_EBrowser_Activity.BrowserCallbacks} that holds the reference to the
     *             {@link UC_EBrowser_Activity}
     */
    public BackNavigationListener(UC_EBrowser_Activity.BrowserCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        {
            if (UC_EBrowser_Activity.webView.canGoBack()) {
                UC_EBrowser_Activity.webView.goBack();

            } else if(host.activity.homeLayout.getVisibility() != View.VISIBLE){

                String homePage = UC_EPrefrancemanager.getHomePage();
                char c;
                // The preference string is mapped to a small code. Any other value gives 65535,
                // which matches no branch below, so only the flag, address-bar and icon resets
                // run.
                switch (homePage) {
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
                if (c == 0) {
                    host.activity.homeLayout.setVisibility(View.VISIBLE);
                    UC_EBrowser_Activity.webView.setVisibility(View.GONE);
                } else if (c == 1) {
                    host.activity.homeLayout.setVisibility(View.GONE);
                    UC_EBrowser_Activity.webView.setVisibility(View.GONE);
                } else if (c == 2) {
                    host.activity.homeLayout.setVisibility(View.GONE);
                    UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
                } else if (c == 3) {
                    // Bookmarks mode shows the home layout like Default and also opens a
                    // BookmarksFragment built with 0.
                    host.activity.homeLayout.setVisibility(View.VISIBLE);
                    UC_EBrowser_Activity.webView.setVisibility(View.GONE);
                    host.activity.showFragment(new BookmarksFragment(0));
                }
                // The flag is set on every fallback, including unmatched preference values, so the
                // forward button can restore the hidden page.
                host.activity.canReturnToPage = true;
                host.activity.addressBar.setText("");
                // The hidden page is no longer current, so the icon is forced to the unbookmarked
                // drawable whether or not that page was bookmarked.
                host.activity.bookmarkButton.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.uceiv_unbookmark));
            }
        }
    }
}
