/*
 * Handles the incognito activity's home button. It first records whether there is a page to return
 * to, then shows the start page chosen by the home-page preference, and finally empties the URL
 * field. Default shows the home layout, Blank hides both the home layout and the webView, Webpage
 * loads a fixed search page, and Bookmarks opens the bookmarks fragment.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import app.browser.fragments.BookmarksFragment;

public class HomeButtonListener2 implements View.OnClickListener {

    public final UC_EIncognito_Activity.IncognitoCallbacks owner;

    public HomeButtonListener2(UC_EIncognito_Activity.IncognitoCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // canReturnToPage is set when the page has back history, or when the home container is not
        // already visible. It is never cleared here.
        if (UC_EIncognito_Activity.webView.canGoBack()) {
            owner.activity.canReturnToPage = true;
        } else {
            if (owner.activity.homeLayout.getVisibility() != View.VISIBLE) {
                owner.activity.canReturnToPage = true;
            }
        }

        int startpageNumber;

        // The preference string is mapped to a number first. Any unrecognised value gives 65535,
        // which matches no case below, so only canReturnToPage and the cleared URL field change.
        switch (UC_EPrefrancemanager.getHomePage()) {
            case "Default":
                startpageNumber = 0;
                break;
            case "Blank":
                startpageNumber = 1;
                break;
            case "Webpage":
                startpageNumber = 2;
                break;
            case "Bookmarks":
                startpageNumber = 3;
                break;

            default:
                startpageNumber = 65535;
        }

        switch (startpageNumber) {
            case 0:
                owner.activity.homeLayout.setVisibility(View.VISIBLE);
                UC_EIncognito_Activity.webView.setVisibility(View.GONE);
                break;
            case 1:
                owner.activity.homeLayout.setVisibility(View.GONE);
                UC_EIncognito_Activity.webView.setVisibility(View.GONE);
                break;
            case 2:
                // The load starts before the views are swapped, and the webView is made visible
                // here at once.
                UC_EIncognito_Activity.webView.loadUrl("https://www.google.co.in/");
                owner.activity.homeLayout.setVisibility(View.GONE);
                UC_EIncognito_Activity.webView.setVisibility(View.VISIBLE);
                break;
            case 3:
                owner.activity.showFragment(new BookmarksFragment(1));
                break;
        }
        owner.activity.urlField.setText("");
    }
}
