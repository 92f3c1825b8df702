/*
 * Asks for confirmation, then removes every row from the Bookmark table of the settings activity's
 * bookmark database. The click only builds and shows the dialog. The nested DeleteListener runs
 * the delete when the positive button is pressed, and CancelListener just closes the dialog. Any
 * exception from the SQL is swallowed, so the dialog closes whether or not rows were removed.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBookmark_Settings;

public class DeleteBookmarksListener implements View.OnClickListener {
    private final UC_EBookmark_Settings settings;

    public DeleteBookmarksListener(UC_EBookmark_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(settings);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to delete all bookmark");
        builder.setPositiveButton("Delete", new DeleteListener());
        builder.setNegativeButton("cancel", new CancelListener());
        builder.create().show();
    }

    class DeleteListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            SQLiteOpenHelper dbHelper = DeleteBookmarksListener.this.settings.bookmarkDb;
            if (dbHelper == null) {
                throw null;
            } else {
                try {
                    // A DELETE without a WHERE clause empties the table but keeps its schema; no
                    // list on screen is refreshed here.
                    dbHelper.getWritableDatabase().execSQL("delete from Bookmark");
                } catch (Exception ignored) {
                }
                dialog.dismiss();
            }
        }
    }

    class CancelListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
