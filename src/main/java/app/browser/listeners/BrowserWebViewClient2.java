/*
 * WebViewClient for the main browser that refreshes bookmark state and the address bar when a page
 * starts, and drops ad requests when ad blocking is on. Blocked requests get an empty response
 * from AdBlocker instead of reaching the network. The result for each URL is kept in blockCache,
 * so later requests for it skip AdBlocker.isAd.
 */
package app.browser.listeners;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.browser.adblock.AdBlocker;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class BrowserWebViewClient2 extends WebViewClient {

    public final UC_EBrowser_Activity.BrowserCallbacks callbacks;
    /**
     * Maps a request URL to its block decision. A ConcurrentHashMap is used because WebView calls
     * shouldInterceptRequest on a background thread, not the UI thread.
     */
    public Map<String, Boolean> blockCache = new ConcurrentHashMap<>();

    public BrowserWebViewClient2(UC_EBrowser_Activity.BrowserCallbacks callbacks) {
        this.callbacks = callbacks;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (UC_EPrefrancemanager.getAddressBarMode()) {
            case "URL":
                break;
            case "Domain (default)":
                break;
            case "Title":
                break;
        }

    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        boolean bookmark_exist = false;
        callbacks.activity.pageStarted = true;
        // The list is reloaded from the bookmark database on every page start, so bookmarks added
        // or removed elsewhere are seen.
        callbacks.activity.bookmarkList.clear();
        callbacks.activity.bookmarkList.addAll(callbacks.activity.bookmarkDb.getBookmarks());

        for (int i = 0; i < callbacks.activity.bookmarkList.size(); i++) {
            if (callbacks.activity.bookmarkList.get(i).url.equals(url)) {
                bookmark_exist = true;
            }
        }

        if (bookmark_exist) {
            callbacks.activity.bookmarkButton.setImageResource(R.drawable.uceiv_bookmark);
        } else {
            callbacks.activity.bookmarkButton.setImageResource(R.drawable.uceiv_unbookmark);
        }

        // Shows the raw URL as loading starts, whatever the address bar mode.
        callbacks.activity.addressBar.setText(url);

    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        boolean adBlocked = false;
        // The WebResourceRequest overload only exists from API 21, and with blocking off every
        // request goes through untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && UC_EPrefrancemanager.isAdBlockEnabled()) {
            // The block decision is cached per URL
            if (!blockCache.containsKey(request.getUrl().toString())) {
                adBlocked = AdBlocker.isAd(request.getUrl().toString());
                blockCache.put(request.getUrl().toString(), adBlocked);
            } else {
                adBlocked = blockCache.get(request.getUrl().toString());
            }
        }
        // The default super call returns null, which lets WebView load the resource itself.
        return adBlocked ? AdBlocker.createEmptyResource() : super.shouldInterceptRequest(view, request);
    }
}
