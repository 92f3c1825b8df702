/*
 * Drives the bookmark settings screen under Robolectric. A browser activity is built first so that
 * its bookmark store can be read back, then the settings screen is opened through the helper
 * shared with the settings-screen tests. Each test writes rows straight into a store with SQL and
 * clicks one of the screen's buttons. It then checks the outcome through a toast, the file written
 * to the download folder, the picker request the screen starts, or the browser's bookmark list.
 * Import is completed by handing the recorded picker intent back to the screen as an OK result
 * carrying a file Uri, since no real picker runs.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import static com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_ESettingsScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Export, import and delete all on the bookmark settings screen. */
@RunWith(RobolectricTestRunner.class)
public class UC_EBookmark_SettingsTest {
    /**
     * Kept so the bookmark rows can be read through the browser's own store after the settings
     * screen has changed them.
     */
    UC_EBrowser_Activity browser;
    UC_EBookmark_Settings settings;

    @Before
    public void openScreen() {
        browser = Robolectric.buildActivity(UC_EBrowser_Activity.class).setup().get();
        settings = open(UC_EBookmark_Settings.class);
    }

    /**
     * Uses the URL as both name and URL; the other columns are left to the table's defaults, so
     * repeated calls add separate rows.
     */
    private static void addBookmark(SQLiteDatabase db, String url) {
        db.execSQL("INSERT INTO Bookmark (bookmark_name, bookmark_url) VALUES (?, ?)", new Object[]{url, url});
    }

    @Test
    public void exportCopiesTheDatabaseIntoTheDownloadFolderAndImportBringsItBack() {
        addBookmark(settings.bookmarkDb.getWritableDatabase(), "http://a.com/");
        settings.findViewById(R.id.export_bookmark).performClick();
        assertEquals("Exported successfully...!", ShadowToast.getTextOfLatestToast());
        File copy = new File(UC_EPrefrancemanager.getDownloadPath(), "light_browser.db");
        // An exported file of the same length as the screen's database file shows that the whole
        // file was written to the download folder under that name.
        assertEquals(settings.getDatabasePath("light_browser.db").length(), copy.length());

        // Emptying the table before import means the final assertion can only pass if the row came
        // back from the exported file.
        settings.bookmarkDb.getWritableDatabase().execSQL("DELETE FROM Bookmark");
        settings.findViewById(R.id.import_bookmark).performClick();
        // No picker is shown; the recorded request is answered with RESULT_OK and a file Uri
        // pointing at the export, which the screen takes as the chosen backup.
        ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        assertEquals("http://a.com/", browser.bookmarkDb.getBookmarks().get(0).url);
    }

    @Test
    public void importOpensThePickerWithoutStoragePermissionAndReplacesTheBookmarksWithThePickedFile() {
        addBookmark(browser.bookmarkDb.getWritableDatabase(), "http://old.com/");
        settings.findViewById(R.id.import_bookmark).performClick();
        ShadowActivity screen = shadowOf(settings);
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        // Request code 100 with ACTION_GET_CONTENT is asserted, and it is the next activity
        // started, so no permission request comes before it.
        assertEquals(100, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        // The backup is built from scratch in the cache directory with Bookmark and History tables
        // and user version 1, the layout the import is expected to accept.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "backup.db");
        SQLiteDatabase backup = SQLiteDatabase.openOrCreateDatabase(picked, null);
        backup.execSQL("CREATE TABLE Bookmark (id INTEGER PRIMARY KEY AUTOINCREMENT, bookmark_name TEXT,"
                + " bookmark_url TEXT, bookmark_image TEXT)");
        backup.execSQL("CREATE TABLE History (id INTEGER PRIMARY KEY AUTOINCREMENT, history_name TEXT,"
                + " history_url TEXT, history_image TEXT, history_date TEXT)");
        backup.setVersion(1);
        addBookmark(backup, "http://imported.com/");
        backup.close();
        screen.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // One row rather than two shows that import replaces the existing bookmarks instead of
        // adding to them.
        assertEquals(1, browser.bookmarkDb.getBookmarks().size());
        assertEquals("http://imported.com/", browser.bookmarkDb.getBookmarks().get(0).url);
    }

    @Test
    public void deleteAllAsksFirstAndEmptiesTheBookmarksOnDelete() {
        addBookmark(settings.bookmarkDb.getWritableDatabase(), "http://a.com/");
        // Delete all asks first: the negative button must keep the row, and the positive button
        // must empty the table.
        settings.findViewById(R.id.delete_bookmark).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the button click posted, so the count reflects the
        // finished delete or its absence.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, browser.bookmarkDb.getBookmarks().size());

        settings.findViewById(R.id.delete_bookmark).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.bookmarkDb.getBookmarks().isEmpty());
    }
}
