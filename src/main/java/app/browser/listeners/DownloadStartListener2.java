/*
 * Hands each WebView download to the system DownloadManager. The file goes into public external
 * storage under the folder named by the download-path preference, with a file name guessed from
 * the URL, Content-Disposition and MIME type. The notification stays visible after the download
 * completes.
 */
package app.browser.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class DownloadStartListener2  implements DownloadListener {

    public  final UC_EBrowser_Activity.BrowserCallbacks owner;

    public DownloadStartListener2(UC_EBrowser_Activity.BrowserCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // setDestinationInExternalPublicDir resolves its first argument relative to the public
            // external root. An absolute path under /storage/emulated/0/ therefore has that prefix
            // removed, so /storage/emulated/0/Download/App becomes Download/App. Any other value
            // is passed unchanged.
            if (UC_EPrefrancemanager.getDownloadPath().contains("/storage/emulated/0/")) {
                request.setDestinationInExternalPublicDir(UC_EPrefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", ""), URLUtil.guessFileName(url, contentDisposition, mimetype));
                DownloadManager dm = (DownloadManager) owner.activity.getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
            } else {
                request.setDestinationInExternalPublicDir(UC_EPrefrancemanager.getDownloadPath(), URLUtil.guessFileName(url, contentDisposition, mimetype));
                DownloadManager dm = (DownloadManager) owner.activity.getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }
    }
}
