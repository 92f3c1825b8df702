/*
 * Backs up the app database when tapped. It copies the file light_browser.db, located through the
 * bookmark store's context, into the download folder that UC_EPrefrancemanager reports, then shows
 * a toast with the outcome. Opening the output stream truncates any earlier backup of the same
 * name, so each export replaces the last.
 */
package app.browser.listeners;

import android.view.View;
import android.widget.Toast;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBookmark_Settings;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import app.browser.data.BookmarkStore;

public class BookmarkExportListener implements View.OnClickListener {

    public final UC_EBookmark_Settings settings;

    public BookmarkExportListener(UC_EBookmark_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        BookmarkStore bookmarkStore = settings.bookmarkDb;
        String exportDir = UC_EPrefrancemanager.getDownloadPath();
        // mkdirs also creates any missing parent folders; if the folder still cannot be made,
        // opening the output stream throws and the failure toast shows.
        if (!new File(exportDir).exists()) {
            new File(exportDir).mkdirs();
        }
        // Copies the app's database file into the export directory
        File database = bookmarkStore.context.getDatabasePath("light_browser.db");
        File backup = new File(new File(exportDir), "light_browser.db");
        // Both channels are closed however the copy ends.
        try (FileChannel source = new FileInputStream(database).getChannel();
             FileChannel destination = new FileOutputStream(backup).getChannel()) {
            // Writes from destination position 0 and asks for source.size() bytes, which is the
            // whole database file in one call.
            destination.transferFrom(source, 0L, source.size());
            Toast.makeText(bookmarkStore.context, "Exported successfully...!", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(bookmarkStore.context, "Export failed...!", Toast.LENGTH_LONG).show();
        }
    }
}
