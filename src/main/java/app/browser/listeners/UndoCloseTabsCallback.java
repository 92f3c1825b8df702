package app.browser.listeners;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import de.mrapp.android.tabswitcher.Tab;

/**
 * Permanently drops the closed tabs once the undo snackbar goes away without its action being
 * used.
 */
public class UndoCloseTabsCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {

    /**
     * The activity, the callback belongs to.
     */
    public final UC_EIncognito_Activity activity;

    /**
     * An array, which contains the tabs, which have been closed.
     */
    public final Tab[] tabs;

    /**
     * Creates a new callback, which allows to handle events that occur, when a snackbar disappears,
     * after it has been used to close tabs.
     *
     * @param activity
     *         The activity, the callback should belong to, as an instance of the class {@link
     *         UC_EIncognito_Activity}
     * @param tabs
     *         An array, which contains the tabs, which have been closed, as an array of the type
     *         {@link Tab}
     */
    public UndoCloseTabsCallback(final UC_EIncognito_Activity activity,
                                 final Tab[] tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public void onDismissed(final Snackbar snackbar, final int event) {
        // DISMISS_EVENT_ACTION means undo was pressed, so the tabs are kept. A timeout, swipe or
        // replacement commits the removal.
        if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
            for (Tab tab : tabs) {
                // Both the switcher and tabAdapter must drop each tab.
                activity.tabSwitcher.clearSavedState(tab);
                activity.tabAdapter.clearState(tab);
            }
        }
    }

}
