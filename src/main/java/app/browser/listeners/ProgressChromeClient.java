/*
 * Drives the incognito activity's progress bar from WebView load progress and reveals the page
 * when loading finishes. Every progress update makes the bar visible, and only the value 100 hides
 * it again, along with the home layout, while showing the shared WebView. Page titles become the
 * activity title, and a received icon clears the activity's iconPending flag.
 */
package app.browser.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

public class ProgressChromeClient extends WebChromeClient {
    private final UC_EIncognito_Activity.IncognitoCallbacks host;

    public ProgressChromeClient(UC_EIncognito_Activity.IncognitoCallbacks host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        host.activity.progressBar.setVisibility(View.VISIBLE);
        host.activity.progressBar.setProgress(newProgress);

        // If 100 is reported again, the same visibilities are set again, so repeats change
        // nothing.
        if (newProgress == 100) {
            host.activity.progressBar.setVisibility(View.GONE);
            host.activity.homeLayout.setVisibility(View.GONE);
            UC_EIncognito_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        host.activity.setTitle(title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);

        if (host.activity.iconPending) {
            host.activity.iconPending = false;
        }
    }
}
