/*
 * Handles the incognito screen's forward button. A click first uses up canReturnToPage, which
 * IncognitoBackClickListener sets. If the home layout covers the web view, or the web view is
 * hidden, it reveals the web view and fills the URL field according to the address-bar preference,
 * without navigating. Only when the flag is clear does it call goForward. Even then, a visible
 * home layout is swapped for the web view instead of moving forward.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class IncognitoNavClickListener implements View.OnClickListener {

    public final UC_EIncognito_Activity.IncognitoCallbacks owner;

    public IncognitoNavClickListener(UC_EIncognito_Activity.IncognitoCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // canReturnToPage is set by the back button; showing the hidden page clears it, so only the
        // next click navigates forward.
        if (owner.activity.canReturnToPage) {
            // The flag is cleared before any check, so it is spent even when both views are
            // already in place and the click changes nothing.
            owner.activity.canReturnToPage = false;
            if (owner.activity.homeLayout.getVisibility() == View.VISIBLE) {
                owner.activity.homeLayout.setVisibility(View.GONE);
                UC_EIncognito_Activity.webView.setVisibility(View.VISIBLE);
                // The "URL" and "Domain (default)" cases both write the full string from getUrl.
                // Any other mode leaves the field's text as it was.
                switch (UC_EPrefrancemanager.getAddressBarMode()) {
                    case "Title":
                        owner.activity.urlField.setText(UC_EIncognito_Activity.webView.getTitle());
                        break;
                    case "URL":
                        owner.activity.urlField.setText(UC_EIncognito_Activity.webView.getUrl());
                        break;
                    case "Domain (default)":
                        owner.activity.urlField.setText(UC_EIncognito_Activity.webView.getUrl());
                        break;
                }
            } else if (UC_EIncognito_Activity.webView.getVisibility() != View.VISIBLE) {
                owner.activity.homeLayout.setVisibility(View.GONE);
                UC_EIncognito_Activity.webView.setVisibility(View.VISIBLE);
                switch (UC_EPrefrancemanager.getAddressBarMode()) {
                    case "Title":
                        owner.activity.urlField.setText(UC_EIncognito_Activity.webView.getTitle());
                        break;
                    case "URL":
                        owner.activity.urlField.setText(UC_EIncognito_Activity.webView.getUrl());
                        break;
                    case "Domain (default)":
                        owner.activity.urlField.setText(UC_EIncognito_Activity.webView.getUrl());
                        break;
                }
            }
        } else {
            // With no forward history the click does nothing, even while the home layout is
            // showing.
            if (UC_EIncognito_Activity.webView.canGoForward()) {
                if (owner.activity.homeLayout.getVisibility() == View.VISIBLE) {
                    owner.activity.homeLayout.setVisibility(View.GONE);
                    UC_EIncognito_Activity.webView.setVisibility(View.VISIBLE);
                    switch (UC_EPrefrancemanager.getAddressBarMode()) {
                        case "Title":
                            owner.activity.urlField.setText(UC_EIncognito_Activity.webView.getTitle());
                            break;
                        case "URL":
                            owner.activity.urlField.setText(UC_EIncognito_Activity.webView.getUrl());
                            break;
                        case "Domain (default)":
                            owner.activity.urlField.setText(UC_EIncognito_Activity.webView.getUrl());
                            break;
                    }
                } else {
                    // Reached only when the home layout is not visible. The web view's own
                    // visibility is not checked on this path.
                    UC_EIncognito_Activity.webView.goForward();
                }
            }
        }
    }

}
