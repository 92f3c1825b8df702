/*
 * Web view client for the main browser. When a page starts, it marks the host as started, reloads
 * bookmarks from the database to set the bookmark button's icon for the new URL, and writes the
 * URL into the address bar. When blocking is on and the platform is Lollipop or newer, each
 * resource request is checked against the ad blocker. The answers are cached per URL so that later
 * requests skip the lookup.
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

public class BrowserWebViewClient3 extends WebViewClient {
    /**
     * Keyed by the full request URL. It is a ConcurrentHashMap because shouldInterceptRequest runs
     * off the main thread. Nothing in this class removes entries.
     */
    public Map<String, Boolean> blockedUrlCache = new ConcurrentHashMap<>();
    public final UC_EBrowser_Activity.BrowserCallbacks host;

    public BrowserWebViewClient3(final UC_EBrowser_Activity.BrowserCallbacks host) {
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // None of the title modes changes anything when the page finishes
        switch (UC_EPrefrancemanager.getAddressBarMode()) {

            case "Title":
                break;
            case "URL":
                break;
            case "Domain (default)":
                break;
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.activity.pageStarted = true;
        // The list is rebuilt from the database on every page start, so bookmarks added or removed
        // since the last page are seen.
        host.activity.bookmarkList.clear();
        host.activity.bookmarkList.addAll(host.activity.bookmarkDb.getBookmarks());
        boolean bookmarked = false;
        // Only an exact string match counts, so a trailing slash or any other difference leaves
        // the page shown as unbookmarked.
        for (int i = 0; i < host.activity.bookmarkList.size(); i++) {
            if (!host.activity.bookmarkList.get(i).url.equals(url)) {
                // do nothing
            } else {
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

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        final boolean blocked;
        // Whether a URL is blocked is looked up once and then cached
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && UC_EPrefrancemanager.isAdBlockEnabled()) {
            if (!blockedUrlCache.containsKey(request.getUrl().toString())) {
                blocked = AdBlocker.isAd(request.getUrl().toString());
                blockedUrlCache.put(request.getUrl().toString(), blocked);
            } else {
                blocked = blockedUrlCache.get(request.getUrl().toString());
            }
        } else {
            blocked = false;
        }
        if (blocked) {
            // A blocked URL gets an empty response in place of the real resource; any other
            // request falls to the default, which loads it normally.
            return AdBlocker.createEmptyResource();
        }
        return super.shouldInterceptRequest(view, request);
    }
}
