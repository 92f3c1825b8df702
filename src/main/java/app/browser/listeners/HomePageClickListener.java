/*
 * Handles the normal browser's home button. It marks that a page can be returned to, then shows
 * the home screen named by the stored home-page preference, and finally empties the address bar
 * and resets the bookmark icon. The flag canReturnToPage is read later by NavigationClickListener.
 * It is set before the switch changes any visibility, so the check of homeLayout below still sees
 * the state from before this click.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import app.browser.fragments.BookmarksFragment;

public class HomePageClickListener implements View.OnClickListener {

    public final UC_EBrowser_Activity.BrowserCallbacks owner;

    public HomePageClickListener(UC_EBrowser_Activity.BrowserCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // canReturnToPage lets the forward button in NavigationClickListener show the hidden page
        // again, instead of navigating.
        if (UC_EBrowser_Activity.webView.canGoBack()) {
            owner.activity.canReturnToPage = true;
        } else if (owner.activity.homeLayout.getVisibility() != View.VISIBLE) {
            owner.activity.canReturnToPage = true;
        }

        // A preference value that matches none of the four cases changes no view, but the address
        // bar and bookmark icon are still reset below.
        switch (UC_EPrefrancemanager.getHomePage()) {
            case "Default":
                owner.activity.homeLayout.setVisibility(View.VISIBLE);
                UC_EBrowser_Activity.webView.setVisibility(View.GONE);
                break;

            case "Blank":

                owner.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.GONE);
                break;

            case "Webpage":

                UC_EBrowser_Activity.webView.loadUrl("https://www.google.co.in/");
                owner.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
                break;

            case "Bookmarks":
                // Only the Bookmarks case leaves the visibility of the home layout and web view as
                // it was.
                owner.activity.showFragment(new BookmarksFragment(0));
                break;
        }
        owner.activity.addressBar.setText("");

        owner.activity.bookmarkButton.setImageDrawable((owner.activity.getResources().getDrawable(R.drawable.uceiv_unbookmark)));
    }

}
