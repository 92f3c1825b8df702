/*
 * Supplies WebView callbacks for the browser activity. Each page start sets the activity's
 * pageStarted flag, refreshes the bookmark list from the database, and sets the bookmark icon and
 * address bar text. When ad blocking is on, each resource request may be answered with an empty
 * response. The ad decisions are kept per request URL in blockCache.
 */
package app.browser.listeners;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import app.browser.adblock.AdBlocker;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class BrowserWebViewClient4 extends WebViewClient {
    public final UC_EBrowser_Activity.BrowserCallbacks host;
    /**
     * This is a concurrent map because WebView calls shouldInterceptRequest off the UI thread;
     * keys are full request URLs and values are the AdBlocker.isAd results.
     */
    public Map<String, Boolean> blockCache = new ConcurrentHashMap<>();

    // constructor
    public BrowserWebViewClient4(final UC_EBrowser_Activity.BrowserCallbacks host) {
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String displayMode = UC_EPrefrancemanager.getAddressBarMode();
        switch (displayMode) {
            case "Domain (default)":
                break;
            case "Title":
                break;
            case "URL":
                break;
        }
    }

    // reload the bookmarks and update the bookmark button for the new page
    @Override
    public void onPageStarted(WebView view,
                              String url,
                              Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // BrowserChromeClient4.onReceivedIcon checks and clears this flag, so history is written
        // at most once per load.
        host.activity.pageStarted = true;
        host.activity.bookmarkList.clear();
        host.activity.bookmarkList.addAll(host.activity.bookmarkDb.getBookmarks());
        boolean bookmarked = false;
        // bookmarked becomes true when a saved bookmark has exactly this URL string.
        for (int i = 0; i < host.activity.bookmarkList.size(); i++) {
            // Matching is exact string equality, so a trailing slash or a different scheme counts
            // as a different page.
            if (host.activity.bookmarkList.get(i).url.equals(url)) {
                bookmarked = true;
            }
        }
        if (bookmarked) {
            host.activity.bookmarkButton.setImageResource(R.drawable.uceiv_bookmark);
        } else {
            host.activity.bookmarkButton.setImageResource(R.drawable.uceiv_unbookmark);
        }
        host.activity.addressBar.setText(url);
    }

    // block ad requests if enabled
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      WebResourceRequest request) {
        boolean ad;
        // Below Lollipop or with ad blocking off, nothing is blocked and the cache is neither read
        // nor filled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && UC_EPrefrancemanager.isAdBlockEnabled()) {
            // A cached URL skips AdBlocker.isAd; a new URL is checked and its result is stored for
            // later requests.
            if (!blockCache.containsKey(request.getUrl().toString())) {
                ad = AdBlocker.isAd(request.getUrl().toString());
                blockCache.put(request.getUrl().toString(), ad);
            } else ad = blockCache.get(request.getUrl().toString());
        } else ad = false;
        // An ad gets AdBlocker's empty resource in place of the network response; any other
        // request gets the default handling.
        return ad ? AdBlocker.createEmptyResource() : super.shouldInterceptRequest(view, request);
    }
}
