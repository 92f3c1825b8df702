/*
 * Toggles a bookmark for the page in the static WebView. If a stored bookmark has exactly the
 * current URL, that bookmark is deleted. Otherwise a dialog lets the user confirm or edit a title
 * and URL, and the entry is inserted into the Bookmark table. The activity's bookmarkList is
 * refilled from bookmarkDb before each check, and bookmarkButton is switched to match the outcome.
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

public class BookmarkClickListener3 implements View.OnClickListener {
    // holder of the browser activity
    public final UC_EBrowser_Activity.BrowserCallbacks host;

    // constructor
    public BookmarkClickListener3(final UC_EBrowser_Activity.BrowserCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The toggle works only while the home layout is GONE; VISIBLE or INVISIBLE leaves
        // everything unchanged, and so does a missing WebView or URL below.
        if (host.activity.homeLayout.getVisibility() == View.GONE) {
            // The list is rebuilt from the database before the check, so bookmarks added or
            // removed by other code are seen here.
            host.activity.bookmarkList.clear();
            host.activity.bookmarkList.addAll(host.activity.bookmarkDb.getBookmarks());
            boolean bookmarked = false;
            String id = null;
            if (UC_EBrowser_Activity.webView != null && UC_EBrowser_Activity.webView.getUrl() != null) {
                // The first entry whose url equals the WebView URL exactly wins and only its id is
                // deleted, so a second entry with the same URL stays stored.
                for (int i = 0; i < host.activity.bookmarkList.size(); i++) {
                    if (host.activity.bookmarkList.get(i).url.equals(UC_EBrowser_Activity.webView.getUrl())) {
                        bookmarked = true;
                        id = host.activity.bookmarkList.get(i).id;
                        break;
                    }
                }
                if (bookmarked) {
                    host.activity.bookmarkDb.deleteBookmark(id);
                    host.activity.bookmarkButton.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.uceiv_unbookmark));
                } else {
                    // A new dialog is built on every add and kept on the activity; the cancel and
                    // done handlers close it through that field.
                    host.activity.bookmarkDialog = new Dialog(host.activity, R.style.WideDialog);
                    host.activity.bookmarkDialog.setContentView(R.layout.ucedialog_bookmark);
                    host.activity.bookmarkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    final EditText title = host.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
                    final EditText url = host.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
                    TextView dialogTitle = host.activity.bookmarkDialog.findViewById(R.id.dialog_title);
                    dialogTitle.setText("Add Bookmark");
                    title.setText(UC_EBrowser_Activity.webView.getTitle());
                    url.setText(UC_EBrowser_Activity.webView.getUrl());
                    Button cancel = host.activity.bookmarkDialog.findViewById(R.id.bookmark_cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            host.activity.bookmarkDialog.dismiss();
                        }
                    });
                    Button done = host.activity.bookmarkDialog.findViewById(R.id.bookmark_done);
                    done.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The checks use trimmed text, so whitespace-only input is rejected,
                            // but the stored values are the untrimmed field text.
                            if (title.getText().toString().trim().length() <= 0) {
                                Toast.makeText(host.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
                            } else if (url.getText().toString().trim().length() <= 0) {
                                Toast.makeText(host.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
                            } else {
                                // The saved name and URL are the edited fields.
                                String name = title.getText().toString();
                                String webUrl = url.getText().toString();
                                String image;
                                // The favicon is read when Done is tapped, then encoded as PNG at
                                // quality 100 and stored as Base64; with no icon the text "null"
                                // is stored instead.
                                if (UC_EBrowser_Activity.webView.getFavicon() != null) {
                                    Bitmap icon = UC_EBrowser_Activity.webView.getFavicon();
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    icon.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    byte[] byteArray = baos.toByteArray();
                                    image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                } else {
                                    image = "null";
                                }
                                // The row is written through a writable handle and the database is
                                // closed right after the insert.
                                SQLiteDatabase db = host.activity.bookmarkDb.getWritableDatabase();
                                ContentValues values = new ContentValues();
                                values.put("bookmark_name", name);
                                values.put("bookmark_url", webUrl);
                                values.put("bookmark_image", image);
                                db.insert("Bookmark", null, values);
                                db.close();
                                host.activity.bookmarkDialog.dismiss();
                                // The icon shows bookmarked even if the URL field was edited to
                                // another address; onPageStarted in BrowserWebViewClient4
                                // recomputes it on the next page load.
                                host.activity.bookmarkButton.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.uceiv_bookmark));
                            }
                        }
                    });
                    host.activity.bookmarkDialog.show();
                }
            }

        }
    }
}
