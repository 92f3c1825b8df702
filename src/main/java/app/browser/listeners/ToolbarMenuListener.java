/*
 * Handles the browser activity's toolbar menu for tabs. Add creates a tab from the current count
 * and inserts it at index 0. Clear removes every tab, and remove closes the selected tab if there
 * is one. Handled items return true; any other id returns false so the click passes on.
 */
package app.browser.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.Tab;

public class ToolbarMenuListener  implements Toolbar.OnMenuItemClickListener {

    public final UC_EBrowser_Activity activity;
    public ToolbarMenuListener(UC_EBrowser_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_tab_menu_item:
                // createTab gets the current tab count. Both branches add the tab the same way and
                // differ only in the decorator, which is chosen by tabSwitcher.isSwitcherShown().
                Tab tab = this.activity.createTab(this.activity.tabSwitcher.getCount());
                if (this.activity.tabSwitcher.isSwitcherShown()) {
                    Animation decorator = this.activity.createIncognitoDecorator();
                    this.activity.tabSwitcher.addTab(tab, 0, decorator);
                } else {
                    Animation decorator = this.activity.createDecorator();
                    this.activity.tabSwitcher.addTab(tab, 0, decorator);
                }

                return true;
            case R.id.clear_tabs_menu_item:
                // All tabs go in one call, and no replacement tab is created.
                this.activity.tabSwitcher.clear();
                return true;
            case R.id.remove_tab_menu_item:
                Tab selectedTab = this.activity.tabSwitcher.getSelectedTab();
                // With no selected tab nothing is removed, yet the item is still reported as
                // handled.
                if (selectedTab != null) {
                    this.activity.tabSwitcher.removeTab(selectedTab);
                }

                return true;
            default:
                return false;
        }

    }
}
