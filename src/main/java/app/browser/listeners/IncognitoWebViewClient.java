/*
 * WebViewClient for incognito tabs whose only added work is setting the activity's iconPending
 * flag to true at each page start, after the base class call; nothing here clears the flag.
 */
package app.browser.listeners;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class IncognitoWebViewClient extends WebViewClient {
    public final UC_EIncognito_Activity.IncognitoCallbacks callbacks;

    public IncognitoWebViewClient(UC_EIncognito_Activity.IncognitoCallbacks callbacks) {
        this.callbacks = callbacks;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Set again on every start, reloads included, since WebView raises onPageStarted for each
        // load.
        callbacks.activity.iconPending = true;
        switch (UC_EPrefrancemanager.getAddressBarMode()) {
            case "URL":
                break;
            case "Domain (default)":
                break;
            case "Title":
                break;
        }
    }

}
