/*
 * Handles the incognito screen's back button. When the incognito web view has history it goes
 * back. Otherwise it falls back to the home screen chosen by the stored home-page preference,
 * switching views only when they are not already in that state. It then sets canReturnToPage and
 * empties the URL field. IncognitoNavClickListener reads that flag to show the hidden page again
 * instead of moving forward.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import app.browser.fragments.BookmarksFragment;

public class IncognitoBackClickListener implements View.OnClickListener {

    public final UC_EIncognito_Activity.IncognitoCallbacks owner;

    public IncognitoBackClickListener(UC_EIncognito_Activity.IncognitoCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (UC_EIncognito_Activity.webView.canGoBack()) {
            UC_EIncognito_Activity.webView.goBack();
            // Going back returns early, so canReturnToPage and the address field stay as they are.
            return;
        } else {
            switch (UC_EPrefrancemanager.getHomePage()) {
                case "Default":
                    // Each case checks the current visibility first, so a repeated click does not
                    // redo the switch. Here, with home visible and the web view gone, nothing
                    // changes.
                    if (owner.activity.homeLayout.getVisibility() == View.GONE || UC_EIncognito_Activity.webView.getVisibility() == View.VISIBLE) {
                        owner.activity.homeLayout.setVisibility(View.VISIBLE);
                        UC_EIncognito_Activity.webView.setVisibility(View.GONE);
                    }
                    break;

                case "Blank":
                    if (owner.activity.homeLayout.getVisibility() == View.VISIBLE || UC_EIncognito_Activity.webView.getVisibility() == View.VISIBLE) {
                        owner.activity.homeLayout.setVisibility(View.GONE);
                        UC_EIncognito_Activity.webView.setVisibility(View.GONE);
                    }
                    break;

                case "Webpage":
                    if (owner.activity.homeLayout.getVisibility() == View.VISIBLE
                            || UC_EIncognito_Activity.webView.getVisibility() == View.GONE) {
                        owner.activity.homeLayout.setVisibility(View.GONE);
                        UC_EIncognito_Activity.webView.setVisibility(View.VISIBLE);
                    }
                    break;

                // This case shows the home layout as well and passes 1 to BookmarksFragment, where
                // the normal browser passes 0.
                case "Bookmarks":
                    if (owner.activity.homeLayout.getVisibility() == View.GONE
                            || UC_EIncognito_Activity.webView.getVisibility() == View.VISIBLE) {
                        owner.activity.homeLayout.setVisibility(View.VISIBLE);
                        UC_EIncognito_Activity.webView.setVisibility(View.GONE);
                        owner.activity.showFragment(new BookmarksFragment(1));
                    }
                    break;
            }
        }
        // canReturnToPage lets the forward button bring the hidden page back.
        owner.activity.canReturnToPage = true;
        // Runs on every path except going back, including a home-page value that matches no case.
        owner.activity.urlField.setText("");

    }

}
