/*
 * Toggles the bookmark of the page shown in the browser's static web view. A click reloads the
 * bookmark list from bookmarkDb and looks for an entry whose URL equals the page URL. It then
 * either deletes that entry or opens a dialog prefilled with the page title and URL. The dialog's
 * done button checks the fields, encodes the favicon and inserts a row into the Bookmark table. In
 * both paths bookmarkButton's icon is switched to match the new state.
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

/**
 * Removes the bookmark of the current page if it is saved, else opens the dialog to add it.
 */
public class BookmarkClickListener implements View.OnClickListener {
    /**
     * Browser callbacks whose activity field gives access to the layouts, bookmark list, database
     * and dialog of the browser screen.
     */
    public final UC_EBrowser_Activity.BrowserCallbacks browser;

    public BookmarkClickListener(UC_EBrowser_Activity.BrowserCallbacks browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // Acts only while the home layout is GONE, that is while a page rather than the home
        // screen is shown; when it is VISIBLE or INVISIBLE the click does nothing.
        if (browser.activity.homeLayout.getVisibility() == View.GONE) {
            String id = null;
            boolean bookmarked = false;
            // The list is rebuilt from the database on each click, so the match below runs against
            // the stored rows rather than an older copy.
            browser.activity.bookmarkList.clear();
            browser.activity.bookmarkList.addAll(browser.activity.bookmarkDb.getBookmarks());
            // With no web view or no loaded URL there is nothing to bookmark, so the click does
            // nothing.
            if (UC_EBrowser_Activity.webView != null && UC_EBrowser_Activity.webView.getUrl() != null) {
                for (int i = 0; i < browser.activity.bookmarkList.size(); i++) {
                    if (browser.activity.bookmarkList.get(i).url.equals(UC_EBrowser_Activity.webView.getUrl())) {
                        id = browser.activity.bookmarkList.get(i).id;
                        bookmarked = true;
                        break;
                    }
                }
                if (bookmarked) {
                    browser.activity.bookmarkDb.deleteBookmark(id);
                    browser.activity.bookmarkButton.setImageDrawable(browser.activity.getResources().getDrawable(R.drawable.uceiv_unbookmark));
                } else {
                    // The dialog is stored on the activity so the cancel and done handlers below
                    // can dismiss it.
                    browser.activity.bookmarkDialog = new Dialog(browser.activity, R.style.WideDialog);
                    browser.activity.bookmarkDialog.setContentView(R.layout.ucedialog_bookmark);
                    browser.activity.bookmarkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    EditText titleEdit = browser.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
                    EditText urlEdit = browser.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
                    TextView titleText = browser.activity.bookmarkDialog.findViewById(R.id.dialog_title);
                    titleText.setText("Add Bookmark");
                    titleEdit.setText(UC_EBrowser_Activity.webView.getTitle());
                    urlEdit.setText(UC_EBrowser_Activity.webView.getUrl());
                    browser.activity.bookmarkDialog.findViewById(R.id.bookmark_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            browser.activity.bookmarkDialog.dismiss();
                        }
                    });
                    browser.activity.bookmarkDialog.findViewById(R.id.bookmark_done).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both fields are checked after trimming but saved as typed. The title
                            // is checked first, so with both empty only "Enter Title..." is shown
                            // and the dialog stays open.
                            if (titleEdit.getText().toString().trim().length() > 0) {
                                if (urlEdit.getText().toString().trim().length() > 0) {
                                    String name = titleEdit.getText().toString();
                                    String url = urlEdit.getText().toString();
                                    // Without a favicon the literal text "null" is stored in
                                    // bookmark_image, not an SQL NULL.
                                    String icon = "null";
                                    if (UC_EBrowser_Activity.webView.getFavicon() != null) {
                                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                        // The favicon is turned into PNG bytes and then a Base64
                                        // string, so it can be put into the ContentValues as a
                                        // String.
                                        UC_EBrowser_Activity.webView.getFavicon().compress(Bitmap.CompressFormat.PNG, 100, bos);
                                        byte[] bitmapData = bos.toByteArray();
                                        icon = Base64.encodeToString(bitmapData, Base64.DEFAULT);
                                    }
                                    SQLiteDatabase db = browser.activity.bookmarkDb.getWritableDatabase();
                                    ContentValues cv = new ContentValues();
                                    cv.put("bookmark_name", name);
                                    cv.put("bookmark_url", url);
                                    cv.put("bookmark_image", icon);
                                    // Inserted through a writable database taken from bookmarkDb,
                                    // which is closed straight after.
                                    db.insert("Bookmark", null, cv);
                                    db.close();
                                    browser.activity.bookmarkDialog.dismiss();
                                    browser.activity.bookmarkButton.setImageDrawable(browser.activity.getResources().getDrawable(R.drawable.uceiv_bookmark));
                                } else {
                                    Toast.makeText(browser.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(browser.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    browser.activity.bookmarkDialog.show();
                }
            }
        }
    }
}
