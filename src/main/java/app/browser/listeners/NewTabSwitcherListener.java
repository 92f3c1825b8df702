package app.browser.listeners;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * Each callback creates one tab from the current tab count and passes it to the switcher through
 * d.a.a.a.e0, with no decorator.
 */
public class NewTabSwitcherListener implements d.a.a.a.b_2 {
    public final UC_EIncognito_Activity activity;

    public NewTabSwitcherListener(UC_EIncognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabSwitcher tabSwitcher) {
        Tab tab = this.activity.createTab(tabSwitcher.getCount());
        tabSwitcher.r(new d.a.a.a.e0(tabSwitcher, tab, 0));
    }
}
