/*
 * Hands each download the incognito WebView starts to the system DownloadManager. The file goes to
 * the public external folder that the download path preference names, under a name guessed from
 * the URL, content disposition and MIME type. The notification stays visible during the download
 * and after it completes.
 */
package app.browser.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class IncognitoDownloadListener2 implements DownloadListener {

    public final UC_EIncognito_Activity.IncognitoCallbacks host;

    public IncognitoDownloadListener2(UC_EIncognito_Activity.IncognitoCallbacks host) {
        this.host = host;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // setDestinationInExternalPublicDir takes a folder relative to external storage, so the
        // primary storage prefix is stripped; e.g. /storage/emulated/0/Download/Browser becomes
        // Download/Browser. Any other path is passed as it stands.
        if (UC_EPrefrancemanager.getDownloadPath().contains("/storage/emulated/0/")) {
            String path = UC_EPrefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", "");
            request.setDestinationInExternalPublicDir(path, URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager manager = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        } else {
            request.setDestinationInExternalPublicDir(UC_EPrefrancemanager.getDownloadPath(), URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager manager = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        }
    }
}
