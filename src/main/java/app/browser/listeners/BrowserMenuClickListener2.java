/*
 * Opens the browser's overflow menu as a popup anchored to the tapped view and runs the chosen
 * action. Settings, incognito and downloads start their own activities, while history and
 * bookmarks are shown as fragments in the host activity. Copy, share and find act on the shared
 * static web view only when the home layout is gone and that view exists. New tab builds a tab
 * through the host and inserts it into the tab switcher. Every item, matched or not, reports the
 * click as handled.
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

public class BrowserMenuClickListener2 implements View.OnClickListener {

  public final TabSwitcher tabSwitcher;
  /**
   * Used only to show the copy toast; the menu and the intents use host.activity instead.
   */
  public final Context context;
  public final UC_EBrowser_Activity.BrowserCallbacks host;

  public BrowserMenuClickListener2(final UC_EBrowser_Activity.BrowserCallbacks host,
                                   Context context,
                                   TabSwitcher tabSwitcher) {
    this.host = host;
    this.context = context;
    this.tabSwitcher = tabSwitcher;
  }

  @Override public void onClick(View v) {
    // A fresh menu is inflated on every click, so nothing is kept between openings.
    PopupMenu popupMenu = new PopupMenu(host.activity, v);
    popupMenu.getMenuInflater().inflate(R.menu.web_menu, popupMenu.getMenu());

    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
          case R.id.menu_setting:
            host.activity.startActivity(new Intent(host.activity, UC_ESetting_Activity.class));
            return true;
          case R.id.menu_incognito:
            host.activity.startActivity(new Intent(host.activity, UC_EIncognito_Activity.class));
            return true;
          case R.id.menu_download:
            host.activity.startActivity(new Intent(host.activity, UC_EDownload_Activity.class));
            return true;
          case R.id.menu_history:
            host.activity.showFragment(new HistoryFragment(0));
            return true;
          case R.id.menu_bookmark:
            host.activity.showFragment(new BookmarksFragment(0));
            return true;
          case R.id.menu_copy:
            // Copy needs the home layout hidden and a web view present; otherwise nothing happens,
            // but the click still counts as handled.
            if (host.activity.homeLayout.getVisibility() == View.GONE) {
              if (UC_EBrowser_Activity.webView != null) {
                ClipboardManager clipboard = (ClipboardManager) host.activity
                    .getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the current page URL on the clipboard as plain text labelled copy.
                ClipData clip = ClipData.newPlainText("copy", UC_EBrowser_Activity.webView.getUrl());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
              }
            }
            return true;
          case R.id.menu_share:
            if (host.activity.homeLayout.getVisibility() == View.GONE) {
              if (UC_EBrowser_Activity.webView != null) {
                // Sends the page title as the subject and the URL as the text through ACTION_SEND,
                // so apps that accept plain text can receive it.
                final Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, UC_EBrowser_Activity.webView.getTitle());
                share.putExtra(Intent.EXTRA_TEXT, UC_EBrowser_Activity.webView.getUrl());
                share.setType("text/plain");
                host.activity.startActivity(share);
              }
            }
            return true;
          case R.id.menu_newtab:
            // The current tab count is passed to createTab, so with 4 tabs open it gets
            // createTab(4), and the new tab is inserted at index 0 with the host's animation.
            final Tab tab = host.activity.createTab(tabSwitcher.getCount());
            final Animation decorator = host.activity.createDecorator();
            tabSwitcher.addTab(tab, 0, decorator);
            return true;
          case R.id.menu_find:
            if (host.activity.homeLayout.getVisibility() == View.GONE) {
              if (UC_EBrowser_Activity.webView != null) {
                host.activity.showFindBar();
              }
            }
            return true;
          default:
            return true;
        }
      }
    });
    popupMenu.show();
  }
}
