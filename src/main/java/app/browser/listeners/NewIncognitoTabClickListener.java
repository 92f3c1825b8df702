/*
 * Adds a tab to the incognito screen's tab switcher on each click. createTab receives the current
 * tab count, for example 3 with three tabs open, while addTab inserts the new tab at position 0
 * using the activity's decorator animation.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.Tab;

public class NewIncognitoTabClickListener implements View.OnClickListener {

    public final UC_EIncognito_Activity activity;

    public NewIncognitoTabClickListener(UC_EIncognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int index = activity.tabSwitcher.getCount();
        Tab tab = activity.createTab(index);
        Animation decorator = activity.createDecorator();
        activity.tabSwitcher.addTab(tab, 0, decorator);
    }

}
