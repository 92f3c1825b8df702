/*
 * Toggles a bookmark for the page in the browser activity's shared static webView, and only while
 * the home layout is GONE and the page has a URL. Each click reloads the activity's bookmarkList
 * from bookmarkDb and scans it for the page URL. A match is deleted at once. Otherwise a dialog
 * prefilled with the page title and URL collects the entry, and its Done button inserts a row. The
 * bookmark button's icon is swapped after either change.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

import java.io.ByteArrayOutputStream;

public class BookmarkClickListener2 implements View.OnClickListener {

    public final UC_EBrowser_Activity.BrowserCallbacks owner;

    public BookmarkClickListener2(UC_EBrowser_Activity.BrowserCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // homeLayout being GONE is the state in which a page rather than the home screen is on
        // view; BrowserChromeClient3 sets it when loading reaches 100.
        if(owner.activity.homeLayout.getVisibility() == View.GONE) {
            owner.activity.bookmarkList.clear();
            // The list is rebuilt from the database on every click, so the scan below sees rows
            // added or removed since the last click, including those written by the Done handler.
            owner.activity.bookmarkList.addAll(owner.activity.bookmarkDb.getBookmarks());

            if (UC_EBrowser_Activity.webView != null && UC_EBrowser_Activity.webView.getUrl() != null) {

                String id = null;
                boolean bookmarkAlreadyExists = false;
                // The match uses String.equals on the full URL, so a page reached by a slightly
                // different URL, such as one with a trailing slash, counts as not bookmarked. Only
                // the first matching row's id is passed to deleteBookmark.
                for (int i = 0; i < owner.activity.bookmarkList.size(); i++) {
                    if (owner.activity.bookmarkList.get(i).url.equals(UC_EBrowser_Activity.webView.getUrl())) {
                        id = owner.activity.bookmarkList.get(i).id;
                        bookmarkAlreadyExists = true;
                        break;
                    }
                }
                if (bookmarkAlreadyExists) {
                    // If Already Bookmarked, remove from Bookmarks
                    owner.activity.bookmarkDb.deleteBookmark(id);
                    owner.activity.bookmarkButton.setImageDrawable(owner.activity.getResources().getDrawable(R.drawable.uceiv_unbookmark));
                } else {
                    // Else bookmark this webpage.
                    owner.activity.bookmarkDialog = new Dialog(owner.activity, R.style.WideDialog);
                    // The dialog is kept in the activity field, so the Cancel and Done handlers
                    // below dismiss it through owner.activity.bookmarkDialog.
                    owner.activity.bookmarkDialog.setContentView(R.layout.ucedialog_bookmark);
                    owner.activity.bookmarkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    final EditText title = owner.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
                    final EditText url = owner.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
                    TextView dialog_title = owner.activity.bookmarkDialog.findViewById(R.id.dialog_title);

                    Button cancel = owner.activity.bookmarkDialog.findViewById(R.id.bookmark_cancel);
                    Button done = owner.activity.bookmarkDialog.findViewById(R.id.bookmark_done);

                    dialog_title.setText("Add Bookmark");
                    title.setText(UC_EBrowser_Activity.webView.getTitle());
                    url.setText(UC_EBrowser_Activity.webView.getUrl());

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            owner.activity.bookmarkDialog.dismiss();
                        }
                    });
                    done.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both fields must contain something besides whitespace. On failure a
                            // toast is shown and the dialog stays open; the untrimmed text is what
                            // gets saved.
                            if (title.getText().toString().trim().length() <= 0) {
                                Toast.makeText(owner.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
                            } else if (url.getText().toString().trim().length() <= 0) {
                                Toast.makeText(owner.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
                            } else {

                                // The row is written from the edited fields.
                                String titleText = title.getText().toString();
                                String urlText = url.getText().toString();
                                // Without a favicon the column gets the literal text "null", so
                                // this path never stores an SQL NULL image.
                                String image_base_64 = "null";

                                // The favicon is read when Done is pressed, not when the dialog
                                // opened. It is encoded as PNG at quality 100 and stored as Base64
                                // text, which DEFAULT flags wrap with line breaks.
                                if (UC_EBrowser_Activity.webView.getFavicon() != null) {
                                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                    UC_EBrowser_Activity.webView.getFavicon().compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                                    byte[] image_byte = byteArrayOutputStream.toByteArray();
                                    image_base_64 = Base64.encodeToString(image_byte, Base64.DEFAULT);
                                }
                                // The row goes straight into the Bookmark table through
                                // bookmarkDb's writable handle, and the handle is closed right
                                // after the insert.
                                SQLiteDatabase db = owner.activity.bookmarkDb.getWritableDatabase();
                                ContentValues cv = new ContentValues();
                                cv.put("bookmark_name", titleText);
                                cv.put("bookmark_url", urlText);
                                cv.put("bookmark_image", image_base_64);
                                db.insert("Bookmark", null, cv);
                                db.close();

                                owner.activity.bookmarkDialog.dismiss();
                                // The filled icon is set only after a successful save; Cancel
                                // leaves the button unchanged.
                                owner.activity.bookmarkButton.setImageDrawable(owner.activity.getResources().getDrawable(R.drawable.uceiv_bookmark));
                            };
                        }
                    });
                    // show() returns at once. The insert happens later in the Done handler, so
                    // nothing after this call can rely on the bookmark existing.
                    owner.activity.bookmarkDialog.show();
                }
            }
        }
    }
}
