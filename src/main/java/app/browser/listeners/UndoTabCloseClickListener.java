package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.google.android.material.snackbar.Snackbar;

import de.mrapp.android.tabswitcher.Tab;

public class UndoTabCloseClickListener implements View.OnClickListener {

    public final UC_EBrowser_Activity activity;

    public final Snackbar snackbar;

    public final Tab[] tabs;

    public final int index;

    public UndoTabCloseClickListener(UC_EBrowser_Activity activity, Snackbar snackbar,
                                 Tab[] tabs, int index) {
        this.activity = activity;
        this.snackbar = snackbar;
        this.tabs = tabs;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Removes the undo action before the removed tabs are put back, so it runs only once.
        snackbar.setAction(null, null);

        // Put the removed tabs back into the switcher
        if (activity.tabSwitcher.isSwitcherShown()) {
            activity.tabSwitcher.addAllTabs(tabs, index);
        } else if (tabs.length == 1) {
            activity.tabSwitcher.addTab(tabs[0], 0, activity.createDecorator());
        }
    }

}
