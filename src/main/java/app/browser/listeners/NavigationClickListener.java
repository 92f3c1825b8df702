package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

/**
 * Forward button for the normal browser: first shows a page hidden by home or back, and only
 * otherwise goes forward.
 */
public class NavigationClickListener implements View.OnClickListener {

    public final UC_EBrowser_Activity.BrowserCallbacks owner;

    public NavigationClickListener(UC_EBrowser_Activity.BrowserCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // urlPending is set by the home button; showing the hidden page clears it, so only the
        // next click navigates forward.
        if (owner.activity.urlPending) {
            owner.activity.urlPending = false;
            if (owner.activity.homeLayout.getVisibility() == View.VISIBLE) {
                owner.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
                // "URL" and "Domain (default)" both show the full URL; any other value leaves the
                // field unchanged.
                switch (UC_EPrefrancemanager.getUrlDisplayMode()) {
                    case "Title":
                        owner.activity.urlField.setText(UC_EBrowser_Activity.webView.getTitle());
                        break;
                    case "URL":
                        owner.activity.urlField.setText(UC_EBrowser_Activity.webView.getUrl());
                        break;
                    case "Domain (default)":
                        owner.activity.urlField.setText(UC_EBrowser_Activity.webView.getUrl());
                        break;
                }

                // refreshNavigation runs only after a view switch; goForward below does not call
                // it.
                owner.activity.refreshNavigation();
            } else if (UC_EBrowser_Activity.webView.getVisibility() != View.VISIBLE) {
                owner.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
                switch (UC_EPrefrancemanager.getUrlDisplayMode()) {
                    case "Title":
                        owner.activity.urlField.setText(UC_EBrowser_Activity.webView.getTitle());
                        break;
                    case "URL":
                        owner.activity.urlField.setText(UC_EBrowser_Activity.webView.getUrl());
                        break;
                    case "Domain (default)":
                        owner.activity.urlField.setText(UC_EBrowser_Activity.webView.getUrl());
                        break;
                }

                owner.activity.refreshNavigation();
            }
        } else {
            // With no forward history the click does nothing; a visible home layout is hidden
            // instead of advancing.
            if (UC_EBrowser_Activity.webView.canGoForward()) {
                if (owner.activity.homeLayout.getVisibility() == View.VISIBLE) {
                    owner.activity.homeLayout.setVisibility(View.GONE);
                    UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
                    switch (UC_EPrefrancemanager.getUrlDisplayMode()) {
                        case "Title":
                            owner.activity.urlField.setText(UC_EBrowser_Activity.webView.getTitle());
                            break;
                        case "URL":
                            owner.activity.urlField.setText(UC_EBrowser_Activity.webView.getUrl());
                            break;
                        case "Domain (default)":
                            owner.activity.urlField.setText(UC_EBrowser_Activity.webView.getUrl());
                            break;
                    }
                    owner.activity.refreshNavigation();
                } else {
                    UC_EBrowser_Activity.webView.goForward();
                }
            }
        }
    }

}
