package app.browser.listeners;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import de.mrapp.android.tabswitcher.Tab;

/**
 * Snackbar callback for closing tabs. On any dismissal except pressing the action, each held tab
 * goes to tabSwitcher.clearSavedState and is forgotten by tabStorage.
 */
public class TabCloseCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    public final UC_EBrowser_Activity activity;
    public final Tab[] tabs;

    public TabCloseCallback(UC_EBrowser_Activity activity, Tab[] tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        if (event != DISMISS_EVENT_ACTION) {
            for(Tab tab : tabs) {
                activity.tabSwitcher.clearSavedState(tab);
                activity.tabStorage.clearState(tab);
            }
        }
    }
}
