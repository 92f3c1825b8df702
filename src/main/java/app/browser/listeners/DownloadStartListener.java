/*
 * Turns a WebView download request into a system DownloadManager job saved under the folder from
 * the download-path preference. The job shows a notification that stays after the download
 * completes. The file name is guessed from the URL, Content-Disposition and MIME type, and the job
 * is enqueued through the incognito activity's system service.
 */
package app.browser.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class DownloadStartListener implements DownloadListener {
    private final UC_EIncognito_Activity.IncognitoCallbacks host;

    public DownloadStartListener(UC_EIncognito_Activity.IncognitoCallbacks host) {
        this.host = host;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
        // setDestinationInExternalPublicDir takes a directory relative to the top of external
        // storage, so a full path under the primary storage root has that prefix removed. For
        // example, "/storage/emulated/0/Download/App" becomes "Download/App". Any other path is
        // passed unchanged.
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
