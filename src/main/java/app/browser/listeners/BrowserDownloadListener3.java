/*
 * Turns a download from the web view into a system download. It builds a DownloadManager request
 * for the URL, lets the media scanner index the result, and keeps a notification up until the
 * download completes. The file is saved under the download folder from preferences, with a name
 * guessed from the URL, content disposition and MIME type, and the request is enqueued through the
 * host activity's download service.
 */
package app.browser.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class BrowserDownloadListener3 implements DownloadListener {
    public final UC_EIncognito_Activity.IncognitoCallbacks host;

    public BrowserDownloadListener3(final UC_EIncognito_Activity.IncognitoCallbacks host) {
        this.host = host;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // setDestinationInExternalPublicDir wants a folder relative to public external storage, so
        // an absolute path under /storage/emulated/0/ is cut down first; for example
        // /storage/emulated/0/Download/Videos becomes Download/Videos.
        if (UC_EPrefrancemanager.getDownloadPath().contains("/storage/emulated/0/")) {
            String path = UC_EPrefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", "");
            request.setDestinationInExternalPublicDir(path, URLUtil.guessFileName(url, contentDisposition, mimeType));
            final DownloadManager manager = (DownloadManager)
                        host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
        } else {
                request.setDestinationInExternalPublicDir(UC_EPrefrancemanager.getDownloadPath(), URLUtil.guessFileName(url, contentDisposition, mimeType));
                final DownloadManager manager = (DownloadManager)
                        host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }

    }

}
