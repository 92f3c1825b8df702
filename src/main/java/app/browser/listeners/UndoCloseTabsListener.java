package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.google.android.material.snackbar.Snackbar;

import de.mrapp.android.tabswitcher.Tab;

/**
 * Undo action of the snackbar shown after tabs close. The click dismisses with
 * DISMISS_EVENT_ACTION, so UndoCloseTabsCallback keeps the tabs.
 */
public class UndoCloseTabsListener implements View.OnClickListener {

    /**
     * The activity, the listener belongs to.
     */
    public final UC_EIncognito_Activity activity;

    /**
     * The snackbar, which is used to undo the removal of one or several tabs.
     */
    public final Snackbar snackbar;

    /**
     * An array, which contains the tabs, which have been closed.
     */
    public final Tab[] tabs;

    /**
     * The index, the tabs should be restored at.
     */
    public final int index;

    /**
     * Creates a new listener, which allows to restore one or several tabs, which have been closed.
     *
     * @param activity
     *         The activity, the listener should belong to, as an instance of the class {@link
     *         UC_EIncognito_Activity}
     * @param snackbar
     *         The snackbar, which is used to undo the removal of one or several tabs, as an object
     *         of the type {@link Snackbar}
     * @param tabs
     *         An array, which contains the tabs, which have been closed, as an array of the type
     *         {@link Tab}
     * @param index
     *         The index, the tabs should be restored at, as an {@link Integer} value
     */
    public UndoCloseTabsListener(final UC_EIncognito_Activity activity,
                                 final Snackbar snackbar, final Tab[] tabs,
                                 final int index) {
        this.activity = activity;
        this.snackbar = snackbar;
        this.tabs = tabs;
        this.index = index;
    }

    @Override
    public void onClick(final View v) {
        snackbar.setAction(null, null);

        // When tabSwitcher.isSwitcherShown() is true, all tabs are restored at index. Otherwise only
        // a single closed tab is restored, at 0, and several tabs are not restored.
        if (activity.tabSwitcher.isSwitcherShown()) {
            activity.tabSwitcher.addAllTabs(tabs, index);
        } else if (tabs.length == 1) {
            activity.tabSwitcher
                    .addTab(tabs[0], 0,
                            activity.createDecorator());
        }
    }

}
