/*
 * Progress updates show and fill the activity's progress bar and, at 100, swap the start page out
 * for the static WebView. Icon callbacks turn the current page's title, URL, favicon and date into
 * a History row. Title callbacks become the activity title. The pageStarted flag, set elsewhere,
 * is cleared here as the handshake for each row.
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

/**
 * Chrome client for the main browser. It drives the progress bar and writes one history row each
 * time pageStarted is set.
 */
public class BrowserChromeClient2 extends WebChromeClient {

    public final UC_EBrowser_Activity.BrowserCallbacks browser;

    public BrowserChromeClient2(UC_EBrowser_Activity.BrowserCallbacks browser) {
        this.browser = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Made visible on every update so a new load brings the bar back after the 100 case hid
        // it.
        browser.activity.progressBar.setVisibility(View.VISIBLE);
        browser.activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            browser.activity.progressBar.setVisibility(View.GONE);
            browser.activity.homeLayout.setVisibility(View.GONE);
            UC_EBrowser_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        if (browser.activity.pageStarted) {
            // Cleared before the work, so a further icon for the same start adds no second row.
            browser.activity.pageStarted = false;
            String title = view.getTitle();
            String url = view.getUrl();
            ByteArrayOutputStream pngStream = new ByteArrayOutputStream();
            // The favicon is stored as Base64 text of a PNG. PNG ignores the quality value, and
            // Base64.DEFAULT inserts line breaks.
            icon.compress(Bitmap.CompressFormat.PNG, 100, pngStream);
            String image = Base64.encodeToString(pngStream.toByteArray(), Base64.DEFAULT);
            // Day-month-year text taken from the device clock in its default time zone.
            String date = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
            // The favicon text and date are built even when history is off; only the insert
            // depends on the setting, and the flag stays cleared either way.
            if (UC_EPrefrancemanager.isHistoryEnabled()) {
                SQLiteDatabase sqLiteDatabase = browser.activity.bookmarkDb.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("history_name", title);
                contentValues.put("history_url", url);
                contentValues.put("history_image", image);
                contentValues.put("history_date", date);
                sqLiteDatabase.insert("History", null, contentValues);
                // The handle from getWritableDatabase is closed right after its single insert.
                sqLiteDatabase.close();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        browser.activity.setTitle(title);
    }
}
