/*
 * Toggles a bookmark for the page shown in the browser's shared WebView when the bookmark button
 * is pressed. It reloads the activity's bookmarkList from bookmarkDb and looks for an entry whose
 * URL equals the current URL exactly. A match is deleted at once. Otherwise a dialog pre-filled
 * with the page title and URL lets the user save a new entry, which is written straight to the
 * Bookmark table with the favicon stored as Base64 PNG text. Both paths swap the bookmark button
 * icon to show the new state.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

import java.io.ByteArrayOutputStream;

public class AddBookmarkListener implements View.OnClickListener {
    private final UC_EBrowser_Activity.BrowserCallbacks host;

    public AddBookmarkListener(UC_EBrowser_Activity.BrowserCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The click only acts while the home layout is GONE; while the home layout is visible or
        // INVISIBLE, nothing happens.
        if (host.activity.homeLayout.getVisibility() == View.GONE) {
            // The list is rebuilt from the database on every click, so the lookup below sees
            // inserts and deletes made since the last load.
            host.activity.bookmarkList.clear();
            host.activity.bookmarkList.addAll(host.activity.bookmarkDb.getBookmarks());

            // Without a WebView or a loaded URL there is nothing to bookmark, so the click is
            // ignored.
            if (UC_EBrowser_Activity.webView != null && UC_EBrowser_Activity.webView.getUrl() != null) {
                boolean bookmarked = false;
                String bookmarkId = null;
                for (int i = 0; i < host.activity.bookmarkList.size(); i++) {
                    // The comparison is exact string equality, so the same page with a trailing
                    // slash or another scheme counts as not bookmarked, and the first match wins.
                    if (host.activity.bookmarkList.get(i).url.equals(UC_EBrowser_Activity.webView.getUrl())) {
                        bookmarked = true;
                        bookmarkId = host.activity.bookmarkList.get(i).id;
                        break;
                    }
                }
                if (bookmarked) {
                    // Only the row whose id came from the first match is removed; any other rows
                    // with the same URL stay.
                    host.activity.bookmarkDb.deleteBookmark(bookmarkId);
                    host.activity.bookmarkButton.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.uceiv_unbookmark));
                } else {
                    // The dialog is kept in the activity field so the nested cancel and done
                    // listeners can dismiss it; a new one is built on each add.
                    host.activity.bookmarkDialog = new Dialog(host.activity, R.style.WideDialog);
                    host.activity.bookmarkDialog.setContentView(R.layout.ucedialog_bookmark);
                    host.activity.bookmarkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    EditText editTitle = host.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
                    EditText editUrl = host.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
                    TextView dialogTitle = host.activity.bookmarkDialog.findViewById(R.id.dialog_title);


                    dialogTitle.setText("Add Bookmark");
                    editTitle.setText(UC_EBrowser_Activity.webView.getTitle());
                    editUrl.setText(UC_EBrowser_Activity.webView.getUrl());

                    host.activity.bookmarkDialog.findViewById(R.id.bookmark_cancel)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    host.activity.bookmarkDialog.dismiss();
                                }
                            });

                    host.activity.bookmarkDialog.findViewById(R.id.bookmark_done)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String title;
                                    String url;
                                    // When the page has no favicon, the column gets this literal
                                    // text rather than SQL NULL.
                                    String image = "null";

                                    // Both fields must be non-blank after trimming, and the title
                                    // is checked first. The stored title and URL are the edited ones.
                                    if (editTitle.getText().toString().trim().length() > 0) {
                                        if (editUrl.getText().toString().trim().length() > 0) {
                                            // The untrimmed text is stored, since trimming is only
                                            // used for the emptiness check, so leading and
                                            // trailing spaces are kept.
                                            title = editTitle.getText().toString();
                                            url = editUrl.getText().toString();

                                            // The favicon is read at save time, not when the
                                            // dialog opened, so it is whatever icon the WebView
                                            // holds when Done is pressed.
                                            if (UC_EBrowser_Activity.webView.getFavicon() != null) {
                                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                // PNG is lossless, so the quality argument of 100 is
                                                // ignored by the compressor.
                                                UC_EBrowser_Activity.webView.getFavicon().compress(Bitmap.CompressFormat.PNG, 100, stream);
                                                byte[] byteArray = stream.toByteArray();
                                                // Base64.DEFAULT wraps its output with line breaks,
                                                // so the stored text can span several lines.
                                                image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                            }
                                            SQLiteDatabase dbh = host.activity.bookmarkDb.getWritableDatabase();
                                            ContentValues values = new ContentValues();
                                            values.put("bookmark_name", title);
                                            values.put("bookmark_url", url);
                                            values.put("bookmark_image", image);
                                            // The row is inserted directly rather than through a
                                            // bookmarkDb method, so these column names must match
                                            // the Bookmark table's schema.
                                            dbh.insert("Bookmark", null, values);
                                            dbh.close();
                                            host.activity.bookmarkDialog.dismiss();
                                            // The id of the new row is not kept, because the next
                                            // click reloads the list from the database before
                                            // searching it.
                                            host.activity.bookmarkButton.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.uceiv_bookmark));

                                        } else {
                                            Toast.makeText(host.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(host.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                    host.activity.bookmarkDialog.show();
                }
            }
        }
    }
}
