/*
 * Mirrors WebView events into the browser activity. Progress drives the progress bar, and at 100
 * it hides the bar and the home layout and shows the shared webView. The page title becomes the
 * activity title. A history row is written from the icon callback, at most once per time the
 * activity's pageStarted flag is set, and only when the history preference is on.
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
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BrowserChromeClient3 extends WebChromeClient {
    public final UC_EBrowser_Activity.BrowserCallbacks owner;

    public BrowserChromeClient3(UC_EBrowser_Activity.BrowserCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        owner.activity.progressBar.setVisibility(View.VISIBLE);
        owner.activity.progressBar.setProgress(newProgress);
        // Only exactly 100 swaps the views; a load that never reaches 100 leaves the bar showing
        // and the home layout as it was.
        if (newProgress == 100) {
            owner.activity.progressBar.setVisibility(View.GONE);
            owner.activity.homeLayout.setVisibility(View.GONE);
            UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // Store a history entry only while the pending flag is set, then clear it.
        if (owner.activity.pageStarted) {
            // The flag is cleared before any work, so later icon callbacks for the same page add
            // no second row until pageStarted is set again.
            owner.activity.pageStarted = false;

            String title = view.getTitle();
            String url = view.getUrl();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The title, URL, Base64 PNG of the icon and a day-month-year date with no time of day
            // are all computed before the preference check, even when history is off.
            icon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            String image = Base64.encodeToString(byteArray, Base64.DEFAULT);
            String dateString = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

            // The flag was already cleared above, so turning history on while a page is open does
            // not record that page.
            if (UC_EPrefrancemanager.isHistoryEnabled()) {
                SQLiteDatabase db = owner.activity.bookmarkDb.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("history_name", title);
                cv.put("history_url", url);
                cv.put("history_image", image);
                cv.put("history_date", dateString);
                db.insert("History", null, cv);
                db.close();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        owner.activity.setTitle(title);
    }
}
