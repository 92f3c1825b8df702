package app.browser.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilix.tikkikfastdownloader.webbrowser.R;

import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.TabSwitcherListener;

/**
 * Gives each tab its own page (home layout and web view, R.layout.uce_page) as its state, and puts
 * that page into the tab's view whenever the tab shows, so a tab shows its own page again. As the
 * switcher's listener it also follows the selection and hands closed tabs on for undo.
 */
public abstract class PageDecorator extends StatefulTabSwitcherDecorator<View> implements TabSwitcherListener {

    /** Sets up a new page: its web view's clients and its home layout's controls. */
    protected abstract void onCreatePage(View page);

    /** The page of the selected tab now shows: the activity points at its views. */
    public abstract void onSelectPage(View page);

    /** Tabs were closed: the activity offers to undo it. */
    protected abstract void onTabsClosed(CharSequence text, int index, Tab... tabs);

    @Override
    public View onInflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.uce_tab, parent, false);
    }

    @Override
    protected View onCreateState(Context context, TabSwitcher tabSwitcher, View view, Tab tab,
                                 int index, int viewType, Bundle savedInstanceState) {
        View page = LayoutInflater.from(context).inflate(R.layout.uce_page, (ViewGroup) view, false);
        onCreatePage(page);
        return page;
    }

    @Override
    protected void onShowTab(Context context, TabSwitcher tabSwitcher, View view, Tab tab,
                             int index, int viewType, View page, Bundle savedInstanceState) {
        if (page.getParent() != view) {
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            ((ViewGroup) view).removeAllViews();
            ((ViewGroup) view).addView(page);
        }
        if (tabSwitcher.getSelectedTab() == tab) {
            onSelectPage(page);
        }
    }

    @Override
    public void onSelectionChanged(TabSwitcher tabSwitcher, int selectedTabIndex, Tab selectedTab) {
        if (selectedTab != null && getState(selectedTab) != null) {
            onSelectPage(getState(selectedTab));
        }
    }

    @Override
    public void onTabRemoved(TabSwitcher tabSwitcher, int index, Tab tab, Animation animation) {
        onTabsClosed("Closed " + tab.getTitle(), index, tab);
    }

    @Override
    public void onAllTabsRemoved(TabSwitcher tabSwitcher, Tab[] tabs, Animation animation) {
        onTabsClosed("Closed all tabs", 0, tabs);
    }

    @Override
    public void onSwitcherShown(TabSwitcher tabSwitcher) {
    }

    @Override
    public void onSwitcherHidden(TabSwitcher tabSwitcher) {
    }

    @Override
    public void onTabAdded(TabSwitcher tabSwitcher, int index, Tab tab, Animation animation) {
    }
}
