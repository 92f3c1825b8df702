package app.browser.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity.BrowserCallbacks;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

/**
 * Hands downloads started in the browser to the system download manager.
 */
public class BrowserDownloadListener implements DownloadListener {
    public final BrowserCallbacks browser;

    public BrowserDownloadListener(BrowserCallbacks browser) {
        this.browser = browser;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // DownloadManager takes only http and https links; a blob: or data: link cannot be queued.
        if (!URLUtil.isNetworkUrl(url)) {
            Toast.makeText(browser.activity, "Cannot download this link", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        // The notification shows during the download and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        String path = UC_EPrefrancemanager.getDownloadPath();
        // The destination must be relative to external storage, so the root of the public folders
        // is stripped: "/storage/emulated/0/Download/" becomes "Download/".
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParent() + "/";
        if (path.contains(root)) {
            path = path.replace(root, "");
        }
        // The file name is guessed from the URL, Content-Disposition and MIME type.
        request.setDestinationInExternalPublicDir(path, URLUtil.guessFileName(url, contentDisposition, mimetype));
        DownloadManager dm = (DownloadManager) browser.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
    }
}
