package app.browser.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

import de.mrapp.android.tabswitcher.Tab;

/**
 * Handles the incognito toolbar menu: add a tab, remove the selected tab, or clear all tabs.
 */
public class TabMenuItemListener implements Toolbar.OnMenuItemClickListener {

    /**
     * The activity, the listener belongs to.
     */
    public final UC_EIncognito_Activity activity;

    /**
     * Creates a new listener, which allows to handle the selection of menu items of the toolbar.
     *
     * @param activity
     *         The activity, the listener should belong to, as an instance of the class {@link
     *         UC_EIncognito_Activity}
     */
    public TabMenuItemListener(final UC_EIncognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_tab_menu_item:
                // The new tab is created from the current tab count.
                Tab tab = activity.createTab(activity.tabSwitcher.getCount());

                // Which decorator is passed depends on tabSwitcher.isSwitcherShown(). The tab goes
                // to index 0 in both branches.
                if (activity.tabSwitcher.isSwitcherShown()) {
                    activity.tabSwitcher.addTab(tab, 0,
                            activity.createIncognitoDecorator());
                } else {
                    activity.tabSwitcher.addTab(tab, 0,
                            activity.createDecorator());
                }

                return true;
            case R.id.remove_tab_menu_item:
                Tab selectedTab = activity.tabSwitcher.getSelectedTab();

                // Without a selected tab nothing is removed, but the item is still reported as
                // handled.
                if (selectedTab != null) {
                    activity.tabSwitcher.removeTab(selectedTab);
                }

                return true;
            case R.id.clear_tabs_menu_item:
                activity.tabSwitcher.clear();
                return true;
            // Returning false leaves unknown menu items to other handlers.
            default:
                return false;
        }
    }

}
