/*
 * SQLite helper for the bookmark and history database, created at schema version 1 with a Bookmark
 * table and a History table. Both list methods go through rows(), which returns id, name and url
 * as Row objects, newest first. One bookmark can be deleted by id, and all history can be cleared.
 */
package app.browser.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The bookmarks and history database, light_browser.db.
 */
public class BookmarkStore extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "light_browser.db";

    /** One Bookmark or History row. */
    public static class Row {
        public String id;
        public String name;
        public String url;
    }

    public final Context context;

    public BookmarkStore(Context context) {
        // The null argument selects the default cursor factory; onCreate runs only when the
        // database is new, and onUpgrade does nothing, so raising this number leaves the tables as
        // they are.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The image and date columns are created here, but no query in this class reads them.
        db.execSQL("CREATE TABLE Bookmark (id INTEGER PRIMARY KEY AUTOINCREMENT, bookmark_name TEXT,"
                + " bookmark_url TEXT, bookmark_image TEXT)");
        db.execSQL("CREATE TABLE History (id INTEGER PRIMARY KEY AUTOINCREMENT, history_name TEXT,"
                + " history_url TEXT, history_image TEXT, history_date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Row> getBookmarks() {
        // Descending id puts the newest rows first, because AUTOINCREMENT ids only grow.
        return rows("SELECT id, bookmark_name, bookmark_url FROM Bookmark ORDER BY id DESC");
    }

    public ArrayList<Row> getHistory() {
        return rows("SELECT id, history_name, history_url FROM History ORDER BY id DESC");
    }

    public void deleteBookmark(String id) {
        // The id is a bound argument, and an id that matches no row deletes nothing.
        getWritableDatabase().delete("Bookmark", "id = ?", new String[]{id});
    }

    public void clearHistory() {
        // A null where clause deletes every History row.
        getWritableDatabase().delete("History", null, null);
    }

    private ArrayList<Row> rows(String sql) {
        ArrayList<Row> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                Row row = new Row();
                // Columns are read by position, so each SELECT must list id, name and url in that
                // order.
                row.id = cursor.getString(0);
                row.name = cursor.getString(1);
                row.url = cursor.getString(2);
                rows.add(row);
            }
        }
        return rows;
    }
}
