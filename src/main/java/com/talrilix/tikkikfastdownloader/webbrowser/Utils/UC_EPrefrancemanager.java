/*
 * Wraps one private SharedPreferences file in static fields, so any class can read or write
 * settings without a Context once init has run. Getters read a key with a fixed default, so a key
 * never written still gives a usable value. Setters write through the one shared editor and commit
 * at once.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

/**
 * The app's settings. The listeners write through the static editor; the screens and the browser
 * read through the getters below, which hold each key's default.
 */
public class UC_EPrefrancemanager {
    /**
     * Null until init runs, so any getter called earlier throws a NullPointerException.
     */
    public static SharedPreferences preferences;
    /**
     * One editor is shared by every setter and every outside writer. Each put is followed by
     * commit, so nothing waits in it between calls.
     */
    public static SharedPreferences.Editor editor;

    /** Called once by UC_EApplication before any screen runs. */
    public static void init(Context context) {
        // Every getter and setter below uses this one file, "browser_settings", private to the
        // app.
        preferences = context.getSharedPreferences("browser_settings", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** Default, Blank, Webpage or Bookmarks. */
    public static String getHomePage() {
        return preferences.getString("home_page", "Default");
    }

    /** Google, Bing, Yahoo or Ask. */
    public static String getSearchEngine() {
        return preferences.getString("search_engine", "Google");
    }

    /** Mobile, Default or Desktop. */
    public static String getUserAgent() {
        return preferences.getString("user_agent", "Default");
    }

    public static void setUserAgent(String userAgent) {
        // commit writes synchronously on the calling thread, and its success flag is ignored.
        editor.putString("user_agent", userAgent).commit();
    }

    /** URL, "Domain (default)" or Title. */
    public static String getAddressBarMode() {
        return preferences.getString("address_bar", "Domain (default)");
    }

    public static void setAddressBarMode(String mode) {
        editor.putString("address_bar", mode).commit();
    }

    /** The web view's default font size, as text. */
    public static String getTextSize() {
        // Stored and returned as a string, so callers must parse it; with nothing stored this
        // gives "16".
        return preferences.getString("text_size", "16");
    }

    public static String getDownloadPath() {
        // The fallback is the public Downloads directory, worked out on each call and used only
        // while no "download_path" is stored.
        return preferences.getString("download_path",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
    }

    /**
     * Stored as a string under the key "cache".
     */
    public static void setCache(String cache) {
        editor.putString("cache", cache).commit();
    }

    /**
     * This getter and the adblock, enable_java, cookies and allow_site ones default to true; the
     * other boolean getters default to false.
     */
    public static boolean isHistoryEnabled() {
        return preferences.getBoolean("history", true);
    }

    public static boolean isAdBlockEnabled() {
        return preferences.getBoolean("adblock", true);
    }

    public static boolean isJavaScriptEnabled() {
        return preferences.getBoolean("enable_java", true);
    }

    public static boolean isImageBlocked() {
        return preferences.getBoolean("block_image", false);
    }

    public static boolean isRequestData() {
        return preferences.getBoolean("request_data", false);
    }

    public static boolean isCookiesEnabled() {
        return preferences.getBoolean("cookies", true);
    }

    public static boolean isAllowSite() {
        return preferences.getBoolean("allow_site", true);
    }

    public static boolean isCookieExit() {
        return preferences.getBoolean("cookie_exit", false);
    }

    public static boolean isHistoryExit() {
        return preferences.getBoolean("history_exit", false);
    }

    /**
     * Reads the key "black_status".
     */
    public static boolean isDarkMode() {
        return preferences.getBoolean("black_status", false);
    }

    public static boolean isFullScreen() {
        return preferences.getBoolean("full_screen", false);
    }

    public static boolean isHideStatus() {
        return preferences.getBoolean("hide_status", false);
    }
}
