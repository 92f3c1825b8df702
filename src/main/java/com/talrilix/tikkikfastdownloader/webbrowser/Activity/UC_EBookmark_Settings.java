/*
 * Wires three text rows to listeners that export, import and delete bookmarks, each given this
 * activity, and opens a BookmarkStore for them to use. Import finishes in onActivityResult, which
 * closes that store and copies the picked content over the database file named by
 * BookmarkStore.DATABASE_NAME.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.browser.data.BookmarkStore;
import app.browser.listeners.AdLoadListener;
import app.browser.listeners.BackButtonListener;
import app.browser.listeners.BookmarkExportListener;
import app.browser.listeners.BookmarkImportListener;
import app.browser.listeners.DeleteBookmarksListener;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bookmark settings: export the bookmarks database to the download folder, import one picked by
 * the user in its place, and delete all bookmarks.
 */
public class UC_EBookmark_Settings extends AppCompatActivity {
    /**
     * Opened in onCreate and closed in onActivityResult before its file is overwritten.
     */
    public BookmarkStore bookmarkDb;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_bookmark_settings);
        bookmarkDb = new BookmarkStore(this);
        Toolbar toolbar = findViewById(R.id.bookmark_tool);
        toolbar.setTitle("Bookmarks");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new BackButtonListener(this));
        TextView exportItem = findViewById(R.id.export_bookmark);
        TextView importItem = findViewById(R.id.import_bookmark);
        TextView deleteItem = findViewById(R.id.delete_bookmark);
        exportItem.setOnClickListener(new BookmarkExportListener(this));
        importItem.setOnClickListener(new BookmarkImportListener(this));
        deleteItem.setOnClickListener(new DeleteBookmarksListener(this));
        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAd.setAdListener(new AdLoadListener(this));
        nativeAd.loadAd();
    }

    /**
     * The file picked for import (request 100 of BookmarkImportListener) replaces the bookmarks
     * database.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a pick the user cancels, leaves the database untouched.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The store is closed before the copy, so this activity's open database handle does
            // not keep working on a file that is being replaced underneath it.
            bookmarkDb.close();
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                // FileOutputStream truncates the existing database file, so afterwards the file
                // holds only the picked bytes.
                OutputStream out = new FileOutputStream(getDatabasePath(BookmarkStore.DATABASE_NAME));
                byte[] buffer = new byte[8192];
                int count;
                // Copies in 8192-byte chunks, and read returns -1 at the end of the content, which
                // ends the loop. A 20000-byte file takes three reads: 8192, 8192 and 3616 bytes.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                in.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
