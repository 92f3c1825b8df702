package app.browser.listeners;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

import de.mrapp.android.tabswitcher.AddTabButtonListener;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * Each callback creates one tab from the current tab count and passes it to the switcher through
 * addTab, with no decorator.
 */
public class NewTabSwitcherListener implements AddTabButtonListener {
    public final UC_EIncognito_Activity activity;

    public NewTabSwitcherListener(UC_EIncognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddTab(TabSwitcher tabSwitcher) {
        Tab tab = this.activity.createTab(tabSwitcher.getCount());
        tabSwitcher.addTab(tab, 0);
    }
}
