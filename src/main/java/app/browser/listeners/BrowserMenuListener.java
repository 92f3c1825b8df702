/*
 * Shows the browser's overflow popup menu, anchored to the tapped view, and dispatches each item.
 * Find, share and copy link act on the page; the other items open screens or fragments, and new
 * tab goes through the tab switcher. The context passed in is used only for the copy toast, and
 * the switcher only for adding tabs.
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

import app.browser.fragments.BookmarksFragment;
import app.browser.fragments.HistoryFragment;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EDownload_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_ESetting_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public class BrowserMenuListener implements View.OnClickListener {

    public final UC_EBrowser_Activity.BrowserCallbacks browser;
    public final Context context;
    public final TabSwitcher switcher;

    public BrowserMenuListener(UC_EBrowser_Activity.BrowserCallbacks browser, Context context, TabSwitcher switcher) {
        this.browser = browser;
        this.context = context;
        this.switcher = switcher;
    }

    @Override
    public void onClick(View v) {
        // A fresh menu is built and inflated on every tap; no menu is kept between taps.
        PopupMenu popupMenu = new PopupMenu(browser.activity, v);
        popupMenu.getMenuInflater().inflate(R.menu.web_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                switch (id) {
                    case R.id.menu_find:
                        // Find, share and copy need the start page to be GONE, not merely
                        // INVISIBLE, plus a WebView; otherwise they do nothing.
                        if (browser.activity.homeLayout.getVisibility() == View.GONE && UC_EBrowser_Activity.webView != null) {
                            browser.activity.showFindBar();
                        }
                        break;

                    case R.id.menu_setting:
                        browser.activity.startActivity(new Intent(browser.activity, UC_ESetting_Activity.class));
                        break;

                    case R.id.menu_share:
                        if (browser.activity.homeLayout.getVisibility() == View.GONE && UC_EBrowser_Activity.webView != null) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            // The title goes in the subject and the URL in the text; no chooser is
                            // wrapped around the intent.
                            intent.putExtra(Intent.EXTRA_SUBJECT, UC_EBrowser_Activity.webView.getTitle());
                            intent.putExtra(Intent.EXTRA_TEXT, UC_EBrowser_Activity.webView.getUrl());
                            intent.setType("text/plain");
                            browser.activity.startActivity(intent);
                        }
                        break;

                    case R.id.menu_copy:
                        if (browser.activity.homeLayout.getVisibility() == View.GONE && UC_EBrowser_Activity.webView != null) {
                            ClipboardManager clipboard = (ClipboardManager) browser.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The label "copy" only describes the clip; the pasted text is the
                            // current URL.
                            ClipData clip = ClipData.newPlainText("copy", UC_EBrowser_Activity.webView.getUrl());
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case R.id.menu_bookmark:
                        // Bookmarks and history open as fragments inside this activity with
                        // argument 0, not as separate activities.
                        browser.activity.showFragment(new BookmarksFragment(0));
                        break;

                    case R.id.menu_newtab:
                        createNewTab();
                        break;

                    case R.id.menu_incognito:
                        browser.activity.startActivity(new Intent(browser.activity, UC_EIncognito_Activity.class));
                        break;

                    case R.id.menu_download:
                        browser.activity.startActivity(new Intent(browser.activity, UC_EDownload_Activity.class));
                        break;

                    case R.id.menu_history:
                        browser.activity.showFragment(new HistoryFragment(0));
                        break;
                }
                // Returns true for every item, including ids with no case, so each click counts as
                // handled.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Builds a tab, passing the switcher's current tab count, and inserts it at index 0, the first
     * position, with the activity's animation.
     */
    private void createNewTab() {
        Tab tab = browser.activity.createTab(switcher.getCount());
        Animation decorator = browser.activity.createDecorator();
        switcher.addTab(tab, 0, decorator);
    }
}
