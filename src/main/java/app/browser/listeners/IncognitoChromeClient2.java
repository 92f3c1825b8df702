/*
 * Chrome client for the incognito browser. Progress updates drive the progress bar, and the home
 * layout stays up until the page reaches 100. At that point the bar and the home layout are hidden
 * and the shared web view is shown. A received icon clears the host's iconPending flag, and a
 * received title becomes the activity title.
 */
package app.browser.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

public class IncognitoChromeClient2 extends WebChromeClient {
    public final UC_EIncognito_Activity.IncognitoCallbacks host;

    public IncognitoChromeClient2(final UC_EIncognito_Activity.IncognitoCallbacks host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // The bar is made visible on every update, because an earlier page reaching 100 hid it.
        host.activity.progressBar.setVisibility(View.VISIBLE);
        host.activity.progressBar.setProgress(progress);
        if (progress == 100) {
            host.activity.progressBar.setVisibility(View.GONE);
            host.activity.homeLayout.setVisibility(View.GONE);
            UC_EIncognito_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        if (host.activity.iconPending) {
            host.activity.iconPending = false;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        host.activity.setTitle(title);
    }
}
