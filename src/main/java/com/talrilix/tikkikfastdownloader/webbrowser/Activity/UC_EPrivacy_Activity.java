/*
 * Builds the privacy screen in onCreate and hands each control to its own listener, passing the
 * activity so the listener can reach it. The four clear rows each get a click listener. The two
 * clear-on-exit switches are first set from the stored preferences and then get their change
 * listeners. The screen keeps no state of its own beyond the BookmarkStore field.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.browser.data.BookmarkStore;
import app.browser.listeners.ClearCacheClickListener;
import app.browser.listeners.ClearCookieClickListener;
import app.browser.listeners.ClearHistoryClickListener;
import app.browser.listeners.ClearWebStorageClickListener;
import app.browser.listeners.CookieExitCheckListener;
import app.browser.listeners.HistoryExitCheckListener;
import app.browser.listeners.PrivacyBackListener;

import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

/**
 * Privacy settings: clear cache, cookies, history and web storage (each asks first), and the
 * clear-on-exit switches.
 */
public class UC_EPrivacy_Activity extends AppCompatActivity {
    /** The database whose History table "clear history" empties. */
    public BookmarkStore databaseHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_privacy);
        // Opened in onCreate, so the field is set before any listener below can run.
        databaseHelper = new BookmarkStore(this);
        Toolbar toolbar = findViewById(R.id.privacy_tool);
        toolbar.setTitle("Privacy");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        // The back listener gets the activity itself, so the navigation arrow's action is decided
        // there and not in this class.
        toolbar.setNavigationOnClickListener(new PrivacyBackListener(this));
        TextView clearCache = findViewById(R.id.clear_cache);
        TextView clearCookie = findViewById(R.id.clear_cookie);
        TextView clearHistory = findViewById(R.id.clear_history);
        TextView clearWebStorage = findViewById(R.id.clear_web_storage);
        clearCache.setOnClickListener(new ClearCacheClickListener(this));
        clearCookie.setOnClickListener(new ClearCookieClickListener(this));
        clearHistory.setOnClickListener(new ClearHistoryClickListener(this));
        clearWebStorage.setOnClickListener(new ClearWebStorageClickListener(this));
        SwitchCompat cookieExit = findViewById(R.id.cookie_exit);
        SwitchCompat historyExit = findViewById(R.id.history_exit);
        // The switches take their stored values before their listeners are attached, so this first
        // setChecked fires no listener and writes nothing back. Reordering these lines would make
        // opening the screen run the listeners.
        cookieExit.setChecked(UC_EPrefrancemanager.isCookieExit());
        historyExit.setChecked(UC_EPrefrancemanager.isHistoryExit());
        cookieExit.setOnCheckedChangeListener(new CookieExitCheckListener(this));
        historyExit.setOnCheckedChangeListener(new HistoryExitCheckListener(this));
    }
}
