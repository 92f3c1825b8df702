/*
 * Hands WebView downloads in the main browser to the system DownloadManager. Each file is saved
 * into the folder set in preferences, under a name guessed from the URL, Content-Disposition and
 * MIME type. The download shows a notification that stays after it completes.
 */
package app.browser.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class BrowserDownloadListener2 implements DownloadListener {
    public final UC_EBrowser_Activity.BrowserCallbacks callbacks;
    public BrowserDownloadListener2(UC_EBrowser_Activity.BrowserCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // setDestinationInExternalPublicDir wants a folder relative to external storage, so the
        // fixed root prefix is removed: "/storage/emulated/0/Download/Videos" becomes
        // "Download/Videos". replaceAll treats the prefix as a regex, which matches it literally
        // because it has no special characters.
        if (UC_EPrefrancemanager.getDownloadPath().contains("/storage/emulated/0/")) {
            String path = UC_EPrefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", "");
            request.setDestinationInExternalPublicDir(path, URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) callbacks.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);

        } else {
            // A path without that prefix is passed as it is and taken as relative to the external
            // storage root.
            request.setDestinationInExternalPublicDir(UC_EPrefrancemanager.getDownloadPath(), URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) callbacks.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        }
    }
}
