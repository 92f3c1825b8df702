/*
 * Chrome client for the incognito screen. It tracks load progress on the activity's progress bar,
 * copies page titles into the activity title and clears the activity's iconPending flag when a
 * favicon arrives; no history is written. At 100 percent it reveals the WebView that reported, not
 * a static one.
 */
package app.browser.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

public class IncognitoChromeClient extends WebChromeClient {

    public final UC_EIncognito_Activity.IncognitoCallbacks host;

    public IncognitoChromeClient(UC_EIncognito_Activity.IncognitoCallbacks host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        host.activity.progressBar.setVisibility(View.VISIBLE);
        host.activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            host.activity.progressBar.setVisibility(View.GONE);
            // The page that loaded, which may be a tab in the background, swaps out its own start
            // page.
            ((View) view.getParent()).findViewById(R.id.home_layout).setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // Only the flag is cleared; the icon bitmap is neither stored nor shown.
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
