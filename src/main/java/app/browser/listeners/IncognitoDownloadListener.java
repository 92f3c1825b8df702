/*
 * Queues incognito-tab downloads with the system DownloadManager. Each file is saved to the folder
 * stored in preferences, under a name guessed from the URL, Content-Disposition and MIME type.
 * Non-network links are refused with a toast before any request is built. The download posts a
 * notification that remains once it completes.
 */
package app.browser.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class IncognitoDownloadListener implements DownloadListener {
    public final UC_EIncognito_Activity.IncognitoCallbacks callbacks;

    public IncognitoDownloadListener(UC_EIncognito_Activity.IncognitoCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // DownloadManager takes only http and https links; a blob: or data: link cannot be queued.
        if (!URLUtil.isNetworkUrl(url)) {
            Toast.makeText(callbacks.activity, "Cannot download this link", Toast.LENGTH_SHORT).show();
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The destination must be relative to the external storage root, so the root of the public
        // folders is removed. For example, "/storage/emulated/0/Download" becomes "Download".
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParent() + "/";
        // root is the parent of the public Downloads folder plus a slash, worked out at run time.
        // replace matches it as plain text, not as a regex, and removes every place it occurs.
        if (UC_EPrefrancemanager.getDownloadPath().contains(root)) {
            String path = UC_EPrefrancemanager.getDownloadPath().replace(root, "");
            request.setDestinationInExternalPublicDir(path, URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) callbacks.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns an id that is not kept, so the download cannot be cancelled or
            // tracked from here.
            dm.enqueue(request);

        } else {
            // A stored path without the root is used as it is and read as relative to the external
            // storage root.
            request.setDestinationInExternalPublicDir(UC_EPrefrancemanager.getDownloadPath(), URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) callbacks.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        }
    }
}
