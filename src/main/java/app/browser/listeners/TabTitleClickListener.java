package app.browser.listeners;

import android.text.TextUtils;
import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class TabTitleClickListener implements View.OnClickListener {

    public final UC_EBrowser_Activity activity;

    public TabTitleClickListener(UC_EBrowser_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing while the switcher holds no tabs.
        if (activity.tabSwitcher.getCount() != 0) {
            // The home layout shows no page, and a web view that loaded nothing has no title (which
            // a tab refuses), so fixed text replaces the web view's title.
            if (activity.homeLayout.getVisibility() == View.VISIBLE || TextUtils.isEmpty(UC_EBrowser_Activity.webView.getTitle())) {
                activity.tabSwitcher.getTab(activity.tabSwitcher.getSelectedTabIndex()).setTitle("Private Search");
            } else {
                activity.tabSwitcher.getTab(activity.tabSwitcher.getSelectedTabIndex()).setTitle(UC_EBrowser_Activity.webView.getTitle());
            }
            activity.tabSwitcher.toggleSwitcherVisibility();
        }
    }

}
