/*
 * Handles the normal browser's forward button and mirrors IncognitoNavClickListener, working on
 * the browser activity's address bar. It first uses up canReturnToPage, which
 * HomePageClickListener sets. A hidden page is revealed by swapping the home layout for the shared
 * web view, refilling the address bar according to the address-bar preference and updating the
 * toolbar. Only with the flag clear and forward history present does it navigate. A visible home
 * layout is swapped out instead of moving forward.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class NavigationClickListener implements View.OnClickListener {

    public final UC_EBrowser_Activity.BrowserCallbacks owner;

    public NavigationClickListener(UC_EBrowser_Activity.BrowserCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // canReturnToPage is set by the home button; showing the hidden page clears it, so only the
        // next click navigates forward.
        if (owner.activity.canReturnToPage) {
            // The flag is cleared first, so the first click after the home button spends it even
            // when both views are already showing and nothing changes.
            owner.activity.canReturnToPage = false;
            if (owner.activity.homeLayout.getVisibility() == View.VISIBLE) {
                owner.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
                // "URL" and "Domain (default)" both put the full string from getUrl into the bar.
                // An unknown mode leaves the bar's text unchanged.
                switch (UC_EPrefrancemanager.getAddressBarMode()) {
                    case "Title":
                        owner.activity.addressBar.setText(UC_EBrowser_Activity.webView.getTitle());
                        break;
                    case "URL":
                        owner.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                        break;
                    case "Domain (default)":
                        owner.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                        break;
                }

                // updateToolbar runs only after a view switch; goForward below does not call
                // it.
                owner.activity.updateToolbar();
            } else if (UC_EBrowser_Activity.webView.getVisibility() != View.VISIBLE) {
                owner.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
                switch (UC_EPrefrancemanager.getAddressBarMode()) {
                    case "Title":
                        owner.activity.addressBar.setText(UC_EBrowser_Activity.webView.getTitle());
                        break;
                    case "URL":
                        owner.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                        break;
                    case "Domain (default)":
                        owner.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                        break;
                }

                owner.activity.updateToolbar();
            }
        } else {
            // Without forward history the click is ignored, even while the home layout is showing.
            if (UC_EBrowser_Activity.webView.canGoForward()) {
                if (owner.activity.homeLayout.getVisibility() == View.VISIBLE) {
                    owner.activity.homeLayout.setVisibility(View.GONE);
                    UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
                    switch (UC_EPrefrancemanager.getAddressBarMode()) {
                        case "Title":
                            owner.activity.addressBar.setText(UC_EBrowser_Activity.webView.getTitle());
                            break;
                        case "URL":
                            owner.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                            break;
                        case "Domain (default)":
                            owner.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                            break;
                    }
                    owner.activity.updateToolbar();
                } else {
                    // Called only when the home layout is not visible. The web view's own
                    // visibility is not checked here.
                    UC_EBrowser_Activity.webView.goForward();
                }
            }
        }
    }

}
