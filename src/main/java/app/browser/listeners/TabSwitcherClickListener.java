package app.browser.listeners;

import android.text.TextUtils;
import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

/**
 * Sets the title of the selected incognito tab, then toggles the tab switcher.
 */
public class TabSwitcherClickListener implements View.OnClickListener {

    public final UC_EIncognito_Activity activity;

    public TabSwitcherClickListener(UC_EIncognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no tabs the click is ignored, since there is no selected tab to label.
        if (activity.tabSwitcher.getCount() != 0) {
            // The home layout shows no page, and a web view that loaded nothing has no title (which
            // a tab refuses), so a fixed label is used instead of the web view title.
            if (activity.homeLayout.getVisibility() == View.VISIBLE || TextUtils.isEmpty(UC_EIncognito_Activity.webView.getTitle())) {
                activity.tabSwitcher.getTab(activity.tabSwitcher.getSelectedTabIndex()).setTitle("Private Search");
            } else {
                activity.tabSwitcher.getTab(activity.tabSwitcher.getSelectedTabIndex()).setTitle(UC_EIncognito_Activity.webView.getTitle());
            }
            activity.tabSwitcher.toggleSwitcherVisibility();
        }
    }
}
