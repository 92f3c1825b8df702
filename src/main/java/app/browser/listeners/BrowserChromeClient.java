/*
 * Reacts to load events from any browser WebView on behalf of the activity reached through the
 * host callbacks object. Progress updates drive the activity's one progress bar. When a load
 * finishes, the start page that sits beside that WebView is hidden. The first icon received after
 * a page start writes a single history row, and each received title becomes the activity title.
 */
package app.browser.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BrowserChromeClient extends WebChromeClient {
    /**
     * Gives access to the activity whose progress bar, pageStarted flag and bookmark database
     * these callbacks read and write.
     */
    public final UC_EBrowser_Activity.BrowserCallbacks browserHost;

    public BrowserChromeClient(UC_EBrowser_Activity.BrowserCallbacks browserHost) {
        this.browserHost = browserHost;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar is made visible on every update, so a new load shows it again even though the
        // previous load hid it at 100.
        browserHost.activity.progressBar.setVisibility(View.VISIBLE);
        browserHost.activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            browserHost.activity.progressBar.setVisibility(View.GONE);
            // The page that loaded, which may be a tab in the background, swaps out its own start
            // page.
            ((View) view.getParent()).findViewById(R.id.home_layout).setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        /* save the page to history once, when its icon arrives */
        if (browserHost.activity.pageStarted) {
            // The flag is cleared before anything is written, so later icon updates for the same
            // page add no more rows. An icon that arrives while the flag is false writes nothing.
            browserHost.activity.pageStarted = false;
            String title = view.getTitle();
            String url = view.getUrl();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // The icon is stored as Base64 text of a full-quality PNG. Base64.DEFAULT wraps the
            // output with line breaks.
            String base64string = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            // Dates are stored as text: a two-digit day, a two-digit month and a four-digit year,
            // joined by hyphens.
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            String date = dateFormat.format(Calendar.getInstance().getTime());
            // The icon is encoded even when history is off; only the insert depends on the
            // setting. The database is opened and closed around this single insert.
            if (UC_EPrefrancemanager.isHistoryEnabled()) {
                SQLiteDatabase db = browserHost.activity.bookmarkDb.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("history_name", title);
                values.put("history_url", url);
                values.put("history_image", base64string);
                values.put("history_date", date);
                db.insert("History", null, values);
                db.close();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        browserHost.activity.setTitle(title);
    }
}
