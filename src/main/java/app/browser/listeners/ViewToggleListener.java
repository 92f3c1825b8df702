/*
 * Handles the browser's forward button. When canReturnToPage is set, it clears the flag and, if
 * the home layout covers the page or the WebView is hidden, reveals the WebView and refills the
 * address bar. Otherwise it moves forward in the WebView's history, but if the home layout is
 * showing it only reveals the page. Each reveal reads the address-bar mode preference to choose
 * the page URL or title, then calls updateToolbar. HomeButtonListener and BackNavigationListener
 * set the flag when they hide a page.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class ViewToggleListener implements View.OnClickListener {
    private final UC_EBrowser_Activity.BrowserCallbacks host;

    public ViewToggleListener(UC_EBrowser_Activity.BrowserCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared on this click even if neither branch below finds anything to reveal,
        // so the next press takes the history path.
        if (host.activity.canReturnToPage) {
            host.activity.canReturnToPage = false;
            // A visible home layout means a page was hidden behind it; switching home off and the
            // WebView on restores that page without reloading it.
            if (host.activity.homeLayout.getVisibility() == View.VISIBLE) {
                host.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);

                String mode = UC_EPrefrancemanager.getAddressBarMode();
                char c;
                // The switch matches on the string's hashCode and confirms with equals, so an
                // unrelated string sharing a hash still gets 65535. Any mode other than the three
                // listed gives 65535 and leaves the address bar text unchanged.
                switch (mode.hashCode()) {

                    case 84303:
                        if (mode.equals("URL")) {
                            c = 1;
                            break;
                        }
                        c = 65535;
                        break;
                    case 80818744:
                        if (mode.equals("Title")) {
                            c = 2;
                            break;
                        }
                        c = 65535;
                        break;
                    case 1751015924:
                        if (mode.equals("Domain (default)")) {
                            c = 0;
                            break;
                        }
                        c = 65535;
                        break;
                    default:
                        c = 65535;
                        break;
                }
                // The default domain mode shows the full URL here, the same as URL mode; only
                // Title mode shows something different.
                if (c == 0) {
                    host.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                } else if (c == 1) {
                    host.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                } else if (c == 2) {
                    host.activity.addressBar.setText(UC_EBrowser_Activity.webView.getTitle());
                }
                // The toolbar is refreshed for every mode, after the address bar text has been
                // set.
                host.activity.updateToolbar();

            } else if (UC_EBrowser_Activity.webView.getVisibility() != View.VISIBLE) {
                host.activity.homeLayout.setVisibility(View.GONE);
                UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);

                String mode = UC_EPrefrancemanager.getAddressBarMode();
                char c;
                switch (mode.hashCode()) {

                    case 84303:
                        if (mode.equals("URL")) {
                            c = 1;
                            break;
                        }
                        c = 65535;
                        break;
                    case 80818744:
                        if (mode.equals("Title")) {
                            c = 2;
                            break;
                        }
                        c = 65535;
                        break;
                    case 1751015924:
                        if (mode.equals("Domain (default)")) {
                            c = 0;
                            break;
                        }
                        c = 65535;
                        break;
                    default:
                        c = 65535;
                        break;
                }
                if (c == 0) {
                    host.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                } else if (c == 1) {
                    host.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                } else if (c == 2) {
                    host.activity.addressBar.setText(UC_EBrowser_Activity.webView.getTitle());
                }
                host.activity.updateToolbar();
            }
        } else {
            // Without the flag, the button only acts when history has a next entry; otherwise the
            // click does nothing.
            if (UC_EBrowser_Activity.webView.canGoForward()) {
                // If the home layout covers the page, the first press only reveals the current
                // page and returns, and the forward step happens on a later press.
                if (host.activity.homeLayout.getVisibility() == View.VISIBLE) {
                    host.activity.homeLayout.setVisibility(View.GONE);
                    UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);

                    String mode = UC_EPrefrancemanager.getAddressBarMode();
                    char c;
                    switch (mode.hashCode()) {

                        case 84303:
                            if (mode.equals("URL")) {
                                c = 1;
                                break;
                            }
                            c = 65535;
                            break;
                        case 80818744:
                            if (mode.equals("Title")) {
                                c = 2;
                                break;
                            }
                            c = 65535;
                            break;
                        case 1751015924:
                            if (mode.equals("Domain (default)")) {
                                c = 0;
                                break;
                            }
                            c = 65535;
                            break;
                        default:
                            c = 65535;
                            break;
                    }
                    if (c == 0) {
                        host.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                    } else if (c == 1) {
                        host.activity.addressBar.setText(UC_EBrowser_Activity.webView.getUrl());
                    } else if (c == 2) {
                        host.activity.addressBar.setText(UC_EBrowser_Activity.webView.getTitle());
                    }
                    host.activity.updateToolbar();

                    return;
                }
                // Reached when the home layout is not visible; the WebView's visibility is not
                // changed before stepping forward.
                UC_EBrowser_Activity.webView.goForward();
            }
        }
    }
}
