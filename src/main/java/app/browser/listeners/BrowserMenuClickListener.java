/*
 * Opens the browser's popup menu anchored on the clicked view and acts on the item chosen. Items
 * add a tab to the tab switcher, start the incognito, download or settings activity, show the
 * bookmarks or history fragment, or act on the browser activity's static WebView. Find, share and
 * copy run only when the start page is GONE and that WebView is not null. While the home layout is
 * visible they do nothing.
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

public class BrowserMenuClickListener implements View.OnClickListener {
    public final UC_EBrowser_Activity.BrowserCallbacks host;
    /**
     * Used only for the copy-link toast; the popup and every intent use the host activity instead.
     */
    public final Context context;
    /**
     * The tab container that the new-tab item adds to; its current count is handed to createTab.
     */
    public final TabSwitcher tabSwitcher;

    public BrowserMenuClickListener(UC_EBrowser_Activity.BrowserCallbacks host, Context context, TabSwitcher tabSwitcher) {
        this.host = host;
        this.context = context;
        this.tabSwitcher = tabSwitcher;
    }

    @Override
    public void onClick(View v) {
                    /* create menu for browser */
        PopupMenu menu = new PopupMenu(host.activity, v);
        // A new menu is built and inflated on each click, so each item handler reads the state as
        // it is at that moment.
        menu.getMenuInflater().inflate(R.menu.web_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.menu_newtab:
                    /* Add tabs */
                        Tab tab = host.activity.createTab(tabSwitcher.getCount());
                        Animation tabDecorator = host.activity.createDecorator();
                        // The tab count goes to createTab, so with three tabs open it receives 3.
                        // The new tab is inserted at position 0, ahead of the existing tabs, with
                        // the animation from createDecorator.
                        tabSwitcher
                                .addTab(tab, 0,
                                        tabDecorator);
                        break;
                    case R.id.menu_incognito:
                    /* show incognito tab */
                        intent = new Intent(
                                host.activity,
                                UC_EIncognito_Activity.class);
                        host.activity.startActivity(intent);
                        break;
                    case R.id.menu_download:
                        intent = new Intent(
                                host.activity,
                                UC_EDownload_Activity.class);
                        host.activity.startActivity(intent);
                        break;
                    case R.id.menu_bookmark:
                        host.activity.showFragment(new BookmarksFragment(0));
                        break;
                    case R.id.menu_history:
                        host.activity.showFragment(new HistoryFragment(0));
                        break;
                    case R.id.menu_find:
                        // Both checks gate the page actions. A GONE home layout means a page is
                        // showing, and the null check keeps the static WebView from being used
                        // before it exists.
                        if (host.activity.homeLayout.getVisibility() == View.GONE) {
                            if (UC_EBrowser_Activity.webView != null) {
                                host.activity.showFindBar();
                            }
                        }
                        break;
                    case R.id.menu_share:
                        if (host.activity.homeLayout.getVisibility() == View.GONE) {
                            if (UC_EBrowser_Activity.webView != null) {
                                intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                // The page title goes out as the subject and the URL as the
                                // plain-text body, to any app that handles ACTION_SEND.
                                intent.putExtra(Intent.EXTRA_SUBJECT,
                                        UC_EBrowser_Activity.webView.getTitle());
                                intent.putExtra(Intent.EXTRA_TEXT,
                                        UC_EBrowser_Activity.webView.getUrl());
                                intent.setType("text/plain");
                                host.activity.startActivity(intent);
                            }
                        }
                        break;
                    case R.id.menu_copy:
                        if (host.activity.homeLayout.getVisibility() == View.GONE) {
                            if (UC_EBrowser_Activity.webView != null) {
                                // Copies the current URL to the clipboard under the label "copy",
                                // then confirms with a short toast.
                                ClipboardManager clipboard = (ClipboardManager) host.activity
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("copy",
                                        UC_EBrowser_Activity.webView.getUrl());
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(context, "Link copied",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    case R.id.menu_setting:
                    /* Show setting activity */
                        intent = new Intent(
                                host.activity,
                                UC_ESetting_Activity.class);
                        host.activity.startActivity(intent);
                        break;
                }

                // Returning true marks every click as handled, including item ids that match no
                // case.
                return true;
            }
        });
        menu.show();
    }
}
