/*
 * Turns a WebView download request into a DownloadManager job that saves to a public
 * external-storage directory taken from the download-path setting. The file name is guessed from
 * the URL, content disposition and MIME type, and a notification stays visible during and after
 * the download.
 */
package app.browser.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class DownloadStartListener3 implements DownloadListener {
    public final UC_EBrowser_Activity.BrowserCallbacks host;

    public DownloadStartListener3(final UC_EBrowser_Activity.BrowserCallbacks host) {
        this.host = host;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // setDestinationInExternalPublicDir takes a directory relative to external storage, so the
        // absolute prefix is stripped: "/storage/emulated/0/Download/App" becomes "Download/App".
        // Other paths are passed unchanged.
        if (UC_EPrefrancemanager.getDownloadPath().contains("/storage/emulated/0/")) {
            request.setDestinationInExternalPublicDir(UC_EPrefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", ""), URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        } else {
            request.setDestinationInExternalPublicDir(UC_EPrefrancemanager.getDownloadPath(), URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        }
    }
}
