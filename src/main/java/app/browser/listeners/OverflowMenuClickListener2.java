/*
 * Opens the browser's overflow popup menu, anchored on the clicked view, and acts on the chosen
 * item. Each item maps to one action on the owning activity: opening a tab; starting the
 * incognito, downloads or settings activity; showing the history or bookmarks fragment; sharing or
 * copying the current page; or opening the find bar. The share, copy and find actions read the
 * static web view and run only when the home layout is gone and the web view is not null. A new
 * popup and item listener are built on every click.
 */
package app.browser.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EDownload_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_ESetting_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

import app.browser.fragments.BookmarksFragment;
import app.browser.fragments.HistoryFragment;
import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public class OverflowMenuClickListener2 implements View.OnClickListener {

    public final UC_EBrowser_Activity.BrowserCallbacks owner;

    public final Context context;

    public final TabSwitcher tabSwitcher;

    public OverflowMenuClickListener2(UC_EBrowser_Activity.BrowserCallbacks owner, Context context, TabSwitcher tabSwitcher) {
        this.owner = owner;
        this.context = context;
        this.tabSwitcher = tabSwitcher;
    }

    @Override
    public void onClick(final View view) {
        // The popup uses the owning activity as its context, while the toast further down uses the
        // context passed to the constructor.
        PopupMenu popup = new PopupMenu(owner.activity, view
        );
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.web_menu, popup.getMenu());
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {


            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_newtab) {
                    // As in NewIncognitoTabClickListener, createTab gets the current tab count
                    // while addTab inserts the new tab at position 0.
                    Tab tab = owner.activity.createTab(tabSwitcher.getCount());
                    Animation decorator = owner.activity.createDecorator();
                    tabSwitcher.addTab(tab, 0, decorator);


                } else if (item.getItemId() == R.id.menu_incognito) {
                    Intent incognito = new Intent(owner.activity, UC_EIncognito_Activity.class);
                    owner.activity.startActivity(incognito);

                } else if (item.getItemId() == R.id.menu_history) {
                    owner.activity.showFragment(new HistoryFragment(0));

                } else if (item.getItemId() == R.id.menu_bookmark) {
                    // BookmarksFragment gets 0 here, as it does from the home button, while the
                    // incognito back button passes 1.
                    owner.activity.showFragment(new BookmarksFragment(0));
                } else if (item.getItemId() == R.id.menu_download) {
                    owner.activity.startActivity(new Intent(owner.activity, UC_EDownload_Activity.class));
                } else if (item.getItemId() == R.id.menu_share) {
                    // Share sends the page title as the subject and the URL as the text of a
                    // plain-text ACTION_SEND intent. While the home layout is showing, nothing is
                    // sent.
                    if (owner.activity.homeLayout.getVisibility() == View.GONE && UC_EBrowser_Activity.webView != null) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, UC_EBrowser_Activity.webView.getTitle());
                        sendIntent.putExtra(Intent.EXTRA_TEXT, UC_EBrowser_Activity.webView.getUrl());
                        sendIntent.setType("text/plain");

                        owner.activity.startActivity(sendIntent);
                    }

                } else if (item.getItemId() == R.id.menu_copy) {
                    if (owner.activity.homeLayout.getVisibility() == View.GONE && UC_EBrowser_Activity.webView != null) {
                        ClipboardManager clipboard = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The label "copy" only describes the clip. The text placed on the
                        // clipboard is the web view's current URL.
                        ClipData clip = ClipData.newPlainText("copy", UC_EBrowser_Activity.webView.getUrl());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
                    }

                } else if (item.getItemId() == R.id.menu_setting) {
                    owner.activity.startActivity(new Intent(owner.activity, UC_ESetting_Activity.class));
                } else if (item.getItemId() == R.id.menu_find) {
                    if (owner.activity.homeLayout.getVisibility() == View.GONE && UC_EBrowser_Activity.webView != null) {
                        // The find bar opens only while a page can be shown.
                        // FindCloseClickListener and FindNextClickListener3 then act on it.
                        owner.activity.showFindBar();
                    }
                }
                // Returning true marks the click as handled for every item, including ids that
                // match no branch.
                return true;
            }
        });

        popup.show();
    }

}
