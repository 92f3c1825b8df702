package app.browser.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Chrome callbacks for the main browser: progress bar, history recording and activity title.
 */
public class BrowserChromeClient4 extends WebChromeClient {
    public final UC_EBrowser_Activity.BrowserCallbacks host;

    // constructor
    public BrowserChromeClient4(final UC_EBrowser_Activity.BrowserCallbacks host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // show the page load progress
        host.activity.progressBar.setVisibility(View.VISIBLE);
        host.activity.progressBar.setProgress(progress);
        if (progress == 100) {
            host.activity.progressBar.setVisibility(View.GONE);
            //hide home layout and show webview
            host.activity.homeLayout.setVisibility(View.GONE);
            UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    // record the page in the history once per page load
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // pageStarted is set in onPageStarted. Clearing it here records only the first icon of a
        // load, and a page that never gets an icon is never recorded.
        if (host.activity.pageStarted) {
            host.activity.pageStarted = false;
            String title = view.getTitle();
            String url = view.getUrl();
            String image;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] byteArray = baos.toByteArray();
            image = Base64.encodeToString(byteArray, Base64.DEFAULT);
            // Dates are stored as dd-MM-yyyy text, which does not sort chronologically as a
            // string.
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            String date = format.format(Calendar.getInstance().getTime());
            // The flag is cleared even with history off, so turning history on mid-load doesn't
            // record the current page.
            if (UC_EPrefrancemanager.isHistoryEnabled()) {
                SQLiteDatabase db = host.activity.bookmarkDb.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("history_name", title);
                values.put("history_url", url);
                values.put("history_image", image);
                values.put("history_date", date);
                db.insert("History", null, values);
                db.close();
            }
        }
    }

    // set the activity title to the website title
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        host.activity.setTitle(title);
    }
}
