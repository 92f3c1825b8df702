/*
 * Builds the incognito activity's overflow popup from the tab_incognito menu on each click and
 * routes the chosen item. New tab creates a tab from the current tab count and inserts it first,
 * with the incognito decorator. Share, find and copy act on the static webView's page only when
 * the home layout is GONE and webView is non-null. Bookmarks and history open their fragments.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

import app.browser.fragments.BookmarksFragment;
import app.browser.fragments.HistoryFragment;
import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public class OverflowMenuClickListener implements View.OnClickListener {

    public final UC_EIncognito_Activity.IncognitoCallbacks owner;
    public final Context context;
    public final TabSwitcher switcher;

    public OverflowMenuClickListener(UC_EIncognito_Activity.IncognitoCallbacks owner, Context context, TabSwitcher switcher) {
        this.owner = owner;
        this.context = context;
        this.switcher = switcher;
    }

    // Overflow Menu. - Please Add additional menu items here.
    @Override
    public void onClick(View v) {        
        // A fresh PopupMenu is inflated for every click and anchored to the clicked view, so no
        // menu state carries over between clicks.
        PopupMenu popupMenu = new PopupMenu(owner.activity, v);
               popupMenu.getMenuInflater().inflate(R.menu.tab_incognito, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Tab tab;
                        switch (item.getItemId()) {
                            case R.id.menu_newtab:
                                // New tabs here always get the incognito decorator. The toolbar
                                // listener instead chooses by tabSwitcher.isSwitcherShown().
                                tab = owner.activity.createTab(switcher.getCount());
                                Animation decorator = owner.activity.createIncognitoDecorator();
                                // Index 0 places the new tab ahead of all existing tabs.
                                switcher.addTab(tab, 0, decorator);
                                break;
                            case R.id.menu_share:
                                // Share sends the page title as subject and the URL as text in a
                                // plain-text ACTION_SEND intent, started directly rather than
                                // wrapped in a chooser.
                                if (owner.activity.homeLayout.getVisibility() == View.GONE && UC_EIncognito_Activity.webView != null) {
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, UC_EIncognito_Activity.webView.getTitle());
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, UC_EIncognito_Activity.webView.getUrl());
                                    sendIntent.setType("text/plain");
                                    owner.activity.startActivity(sendIntent);
                                }
                                break;
                            case R.id.menu_find:
                                if (owner.activity.homeLayout.getVisibility() == View.GONE && UC_EIncognito_Activity.webView != null) {
                                    // Find-in-page dialog
                                    UC_EIncognito_Activity activity = owner.activity;
                                    Dialog dialog = new Dialog(activity, R.style.WideDialog);
                                    dialog.setContentView(R.layout.ucedialog_find);
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    EditText searchText = dialog.findViewById(R.id.search_text);
                                    dialog.findViewById(R.id.cancel).setOnClickListener(new FindDialogCancelListener(activity, dialog));
                                    dialog.findViewById(R.id.search)
                                            .setOnClickListener(new FindDialogSearchListener(activity, searchText, dialog));
                                    dialog.show();
                                }
                                break;
                            case R.id.menu_copy:
                                if (owner.activity.homeLayout.getVisibility() == View.GONE && UC_EIncognito_Activity.webView != null) {
                                    ClipboardManager clipboard = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Only the URL is copied, under the fixed clip label "copy".
                                    // The toast uses the context passed to the constructor rather
                                    // than the activity.
                                    clipboard.setPrimaryClip(ClipData.newPlainText("copy", UC_EIncognito_Activity.webView.getUrl()));
                                    Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case R.id.menu_bookmark:
                                // Both BookmarksFragment and HistoryFragment are built with 1, the
                                // same value HomeButtonListener2 passes.
                                owner.activity.showFragment(new BookmarksFragment(1));
                                break;
                            case R.id.menu_history:
                                owner.activity.showFragment(new HistoryFragment(1));
                                break;
                        }
                        // Returns true for every item, including ids that no case handles, so the
                        // click is always reported as consumed.
                        return true;
                    }
        });
        popupMenu.show();
    }
}
