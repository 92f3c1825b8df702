/*
 * Web view client for the browser screen. When a page starts, it reloads the bookmarks from
 * bookmarkDb to set the bookmark icon and writes the URL into the address bar. When ad blocking is
 * enabled, each resource request is checked against AdBlocker. Each URL's verdict is cached in
 * blockedUrls, so it is computed once per URL.
 */
package app.browser.listeners;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity.BrowserCallbacks;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import app.browser.adblock.AdBlocker;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * Web view client of the browser: updates the bookmark icon and address when a page starts
 * and blocks ad requests when ad blocking is enabled.
 */
public class BrowserWebViewClient extends WebViewClient {

    public final BrowserCallbacks browser;
    /**
     * Maps each requested URL to whether AdBlocker judged it an ad. A concurrent map is used
     * because the web view calls shouldInterceptRequest on a background thread, not the UI thread.
     */
    public Map<String, Boolean> blockedUrls = new ConcurrentHashMap<>();

    public BrowserWebViewClient(BrowserCallbacks browser) {
        this.browser = browser;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (UC_EPrefrancemanager.getAddressBarMode()) {
            case "URL":
                break;
            case "Title":
                break;
            case "Domain (default)":
                break;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        boolean bookmarked = false;
        browser.activity.pageStarted = true;
        browser.activity.bookmarkList.clear();
        browser.activity.bookmarkList.addAll(browser.activity.bookmarkDb.getBookmarks());
        // The loop does not stop at a match; any entry with an exactly equal URL marks the page as
        // bookmarked.
        for (int i = 0; i < browser.activity.bookmarkList.size(); i++) {
            if (browser.activity.bookmarkList.get(i).url.equals(url)) bookmarked = true;
        }
        if (bookmarked) {
            browser.activity.bookmarkButton.setImageResource(R.drawable.uceiv_bookmark);
        } else {
            browser.activity.bookmarkButton.setImageResource(R.drawable.uceiv_unbookmark);
        }
        browser.activity.addressBar.setText(url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The overload taking a request object exists only from Lollipop on. On older versions, or
        // with ad blocking off, every request falls through to default loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && UC_EPrefrancemanager.isAdBlockEnabled()) {
            if (!blockedUrls.containsKey(request.getUrl().toString())) {
                blockedUrls.put(request.getUrl().toString(), AdBlocker.isAd(request.getUrl().toString()));
                if (blockedUrls.get(request.getUrl().toString()))
                    return AdBlocker.createEmptyResource();
            } else {
                if (blockedUrls.get(request.getUrl().toString())) {
                    return AdBlocker.createEmptyResource();
                }
            }
        }
        // The default returns no response, so the web view loads the resource itself.
        return super.shouldInterceptRequest(view, request);
    }
}
