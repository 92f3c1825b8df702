package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.TabSwitcher$d;

/**
 * Adds a new incognito tab to the switcher.
 */
public class NewIncognitoTabClickListener implements View.OnClickListener {

    public final UC_EIncognito_Activity activity;

    public NewIncognitoTabClickListener(UC_EIncognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The count is read before the tab is created, so with two tabs open createTab receives 2.
        int index = activity.tabSwitcher.getCount();
        TabSwitcher tabSwitcher = activity.tabSwitcher;
        Tab tab = activity.createTab(index);
        d.a.a.a.c_2 decorator = activity.createDecorator();
        tabSwitcher.r(new TabSwitcher$d(tabSwitcher, tab, 0, decorator));
    }

}
