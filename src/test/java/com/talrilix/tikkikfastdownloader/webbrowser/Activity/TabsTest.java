/*
 * Robolectric tests of tab handling, parameterized over the two browser activity classes. open
 * builds the chosen activity and picks up its tab switcher and PageDecorator. Each test then
 * drives the UI by clicks, menu taps and direct switcher calls and checks tab count, order,
 * selection, titles, and which web view and home layout show. Page loads are faked by reporting
 * progress 100 to the web view's chrome client. Snackbar undo and its timeout are driven by idling
 * the main looper. quit runs after every test so Robolectric's reset is not held up.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import static com.talrilix.tikkikfastdownloader.webbrowser.Activity.BrowserTestSupport.clickMenuItem;
import static com.talrilix.tikkikfastdownloader.webbrowser.Activity.BrowserTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.browser.tabs.PageDecorator;

import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.gesture.AbstractTouchEventHandler;
import de.mrapp.android.tabswitcher.gesture.PullDownGestureEventHandler;
import de.mrapp.android.tabswitcher.gesture.SwipeGestureEventHandler;
import de.mrapp.android.tabswitcher.model.TabSwitcherModel;
import de.mrapp.android.util.ThemeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** The tabs of the browser and of incognito: each job runs on both activities. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TabsTest {
    /**
     * Each row is one run of every test; the name pattern puts the activity class in the test
     * name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> activities() {
        return Arrays.asList(new Object[][] {{UC_EBrowser_Activity.class}, {UC_EIncognito_Activity.class}});
    }

    private final Class<? extends AppCompatActivity> type;
    private AppCompatActivity activity;
    private TabSwitcher switcher;
    private PageDecorator decorator;

    public TabsTest(Class<? extends AppCompatActivity> type) {
        this.type = type;
    }

    @Before
    public void open() {
        // setup takes the activity through create, start, resume and visible. idle then runs work
        // the activity posted to the main looper.
        activity = Robolectric.buildActivity(type).setup().get();
        idle();
        switcher = activity.findViewById(R.id.tab_switcher);
        // The decorator is cast so the tests can read the page view it keeps for each tab.
        decorator = (PageDecorator) switcher.getDecorator();
    }

    @After
    public void quit() {
        BrowserTestSupport.quitBackgroundLoopers();
    }

    /**
     * Every helper below branches on this, because the two activities share no type that exposes
     * these members.
     */
    private boolean browser() {
        return activity instanceof UC_EBrowser_Activity;
    }

    private WebView web() {
        // The static webView field follows the selected tab: the tests expect it to change when a
        // new tab is added or another tab is selected.
        return browser() ? UC_EBrowser_Activity.webView : UC_EIncognito_Activity.webView;
    }

    private View home() {
        return browser() ? ((UC_EBrowser_Activity) activity).homeLayout : ((UC_EIncognito_Activity) activity).homeLayout;
    }

    private String tabName(int index) {
        // Builds a tab through the activity's own createTab and takes its title, so the expected
        // name follows the activity's naming for that index.
        return browser() ? ((UC_EBrowser_Activity) activity).createTab(index).getTitle().toString()
                : ((UC_EIncognito_Activity) activity).createTab(index).getTitle().toString();
    }

    private TabSwitcherModel model() {
        // The switcher's model is a private field, read by reflection to reach its add-tab button
        // listener.
        return ReflectionHelpers.getField(switcher, "model");
    }

    private void loadPage(String url) {
        web().loadUrl(url);
        // The shadow web view loads nothing, so reporting progress 100 to its chrome client stands
        // in for a finished load.
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 100);
    }

    /** The page that the decorator keeps for the selected tab is in the switcher, and the static web view is its own. */
    private void assertSelectedPageShows() {
        View page = decorator.getState(switcher.getSelectedTab());
        assertSame(web(), page.findViewById(R.id.web_view));
        assertSame(home(), page.findViewById(R.id.home_layout));
        ViewParent parent = page.getParent();
        // Walks up until it meets the switcher or runs out of View parents. If the page is not
        // under the switcher the loop ends at the root, and the assert fails.
        while (parent instanceof View && parent != switcher) {
            parent = parent.getParent();
        }
        assertSame(switcher, parent);
    }

    /**
     * New tabs go in front: with count 2 the tab at index 0 must carry tabName(1). It must be
     * selected, with its page attached and its home layout showing.
     */
    private void assertNewTabInFront(int count) {
        idle();
        assertEquals(count, switcher.getCount());
        assertEquals(tabName(count - 1), switcher.getTab(0).getTitle().toString());
        assertSame(switcher.getTab(0), switcher.getSelectedTab());
        assertSelectedPageShows();
        assertEquals(View.VISIBLE, home().getVisibility());
    }

    @Test
    public void menuButtonAndAddButtonEachAddAShownTabInFront() {
        WebView first = web();
        clickMenuItem(activity.findViewById(R.id.menu_button), R.id.menu_newtab);
        assertNewTabInFront(2);
        // The new tab has its own web view, so the static field moved off the first one.
        assertNotSame(first, web());
        activity.findViewById(R.id.new_tab).performClick();
        assertNewTabInFront(3);
        switcher.showSwitcher();
        // Adding through the switcher's own add button keeps the switcher open, unlike the two
        // adds above.
        model().getAddTabButtonListener().onAddTab(switcher);
        idle();
        assertEquals(4, switcher.getCount());
        assertEquals(tabName(3), switcher.getTab(0).getTitle().toString());
        assertTrue(switcher.isSwitcherShown());
    }

    @Test
    public void tabsButtonNamesTheSelectedTabAndTogglesTheSwitcher() {
        View tabs = activity.findViewById(R.id.tabs_button);
        tabs.performClick();
        idle();
        // Nothing has loaded yet, so the selected tab carries its start-page title in both
        // activities.
        assertEquals("Private Search", switcher.getSelectedTab().getTitle().toString());
        assertTrue(switcher.isSwitcherShown());
        tabs.performClick();
        idle();
        assertFalse(switcher.isSwitcherShown());

        // a Blank home page hides the start page of a tab whose web view loaded nothing
        UC_EPrefrancemanager.editor.putString("home_page", "Blank").commit();
        // Going home with a Blank home page must not change the title either.
        activity.findViewById(R.id.home).performClick();
        tabs.performClick();
        idle();
        assertEquals("Private Search", switcher.getSelectedTab().getTitle().toString());
        tabs.performClick();
        idle();

        // Once a page has finished loading, the tab title becomes its URL.
        loadPage("https://a.example/");
        tabs.performClick();
        idle();
        assertEquals("https://a.example/", switcher.getSelectedTab().getTitle().toString());
        assertTrue(switcher.isSwitcherShown());
    }

    @Test
    public void eachTabShowsItsOwnPageWhenSelected() {
        Tab first = switcher.getSelectedTab();
        // The load is left unfinished here and completed only after the new tab exists.
        web().loadUrl("https://a.example/");
        WebView firstWeb = web();
        activity.findViewById(R.id.new_tab).performClick();
        idle();
        // the first tab finishes loading in the background: the new tab keeps its start page
        shadowOf(firstWeb).getWebChromeClient().onProgressChanged(firstWeb, 100);
        assertEquals(View.VISIBLE, home().getVisibility());
        assertEquals(View.GONE, web().getVisibility());
        Tab second = switcher.getSelectedTab();
        loadPage("https://b.example/");
        WebView secondWeb = web();

        // Selecting the first tab again must bring back its web view, with the start page hidden
        // and the address bar showing its URL.
        switcher.selectTab(first);
        idle();
        assertSame(firstWeb, web());
        assertEquals(View.GONE, home().getVisibility());
        assertEquals("https://a.example/", ((TextView) activity.findViewById(R.id.address_bar)).getText().toString());
        assertSelectedPageShows();
        switcher.selectTab(second);
        idle();
        assertSame(secondWeb, web());
        assertSelectedPageShows();
        assertEquals("https://b.example/", ((TextView) activity.findViewById(R.id.address_bar)).getText().toString());
    }

    /** Taps an item of the switcher's toolbar menu, as a user does: its overflow button, then the item. */
    private void tapToolbarItem(int itemId) {
        // Fails at once if the primary toolbar is not shown, which is the case while the switcher
        // is hidden.
        Toolbar toolbar = switcher.getToolbars()[TabSwitcher.PRIMARY_TOOLBAR_INDEX];
        assertTrue(toolbar.isShown());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                ActionMenuView menu = (ActionMenuView) toolbar.getChildAt(i);
                // The last child of the menu view is taken as the overflow button. If the toolbar
                // holds no ActionMenuView, nothing is tapped.
                clickMenuItem(menu.getChildAt(menu.getChildCount() - 1), itemId);
            }
        }
    }

    /**
     * The toolbar menu is only reachable with the switcher shown, so each step reopens it with the
     * tabs button.
     */
    @Test
    public void switcherToolbarAddsRemovesAndClearsTabsAndUndoBringsThemBack() {
        View tabs = activity.findViewById(R.id.tabs_button);
        tabs.performClick();
        idle();
        tapToolbarItem(R.id.add_tab_menu_item);
        assertNewTabInFront(2);
        tabs.performClick();
        idle();
        Tab selected = switcher.getSelectedTab();
        tapToolbarItem(R.id.remove_tab_menu_item);
        assertEquals(1, switcher.getCount());
        assertEquals(-1, switcher.indexOf(selected));
        Tab left = switcher.getTab(0);
        tapToolbarItem(R.id.clear_tabs_menu_item);
        assertEquals(0, switcher.getCount());
        // Undoing the clear restores the one tab that was left, as the same object.
        undo();
        assertSame(left, switcher.getTab(0));
        tapToolbarItem(R.id.clear_tabs_menu_item);
        // Removing with no tabs left must not throw, and the count stays 0.
        tapToolbarItem(R.id.remove_tab_menu_item);
        assertEquals(0, switcher.getCount());
    }

    /** The first visible view with the given id under a view. */
    private static View visible(View view, int id) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        // The instanceof test in the loop condition makes leaf views skip the loop. The search is
        // depth first and checks a view before its children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = visible(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the undo action of the snackbar that shows. */
    private void undo() {
        // The first idle lets the snackbar show. If no action is visible, visible returns null and
        // the tap throws, failing the test.
        idle();
        visible(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_action).performClick();
        idle();
    }

    @Test
    public void closedTabsCanBeUndoneUntilTheSnackbarGoes() {
        activity.findViewById(R.id.new_tab).performClick();
        activity.findViewById(R.id.new_tab).performClick();
        idle();
        List<Tab> tabs = Arrays.asList(switcher.getTab(0), switcher.getTab(1), switcher.getTab(2));

        // Removing the middle tab and undoing puts it back at index 0, not at its old position, so
        // the order is re-read after.
        switcher.removeTab(tabs.get(1));
        undo();
        assertSame(tabs.get(1), switcher.getTab(0));
        tabs = Arrays.asList(switcher.getTab(0), switcher.getTab(1), switcher.getTab(2));

        switcher.showSwitcher();
        idle();
        // Closing by the tab's own close button in the switcher; undo must restore the exact order
        // of all three tabs.
        visible(switcher, R.id.close_tab_button).performClick();
        idle();
        assertEquals(2, switcher.getCount());
        undo();
        assertEquals(tabs, Arrays.asList(switcher.getTab(0), switcher.getTab(1), switcher.getTab(2)));
        // Undoing a clear made while the switcher shows restores all three tabs in order.
        switcher.clear();
        undo();
        assertEquals(tabs, Arrays.asList(switcher.getTab(0), switcher.getTab(1), switcher.getTab(2)));

        switcher.hideSwitcher();
        idle();
        switcher.removeTab(tabs.get(0));
        // While undo is still possible, the decorator keeps the removed tab's page.
        assertNotNull(decorator.getState(tabs.get(0)));
        // Five seconds of main-looper time let the snackbar time out. After that the page is
        // dropped and the removal stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, switcher.getCount());
        assertNull(decorator.getState(tabs.get(0)));
        switcher.clear();
        // This clear is made with the switcher hidden, and the test expects undo to leave no tabs.
        undo();
        assertEquals(0, switcher.getCount());
    }

    @Test
    public void windowInsetsPadTheSwitcherAddGesturesOverTheToolbarAndKeepTheBarsClear() {
        // Built without visible, so the insets listener below is in place before the window shows.
        ActivityController<? extends AppCompatActivity> controller = Robolectric.buildActivity(type).create().start()
                .postCreate(null).resume();
        View decor = controller.get().getWindow().getDecorView();
        // The system hands the window's insets to its decor view when the window shows.
        final WindowInsets bars = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 24, 3, 40)).build();
        // The real insets are ignored, and the fixed ones are applied whenever the decor view is
        // asked.
        decor.setOnApplyWindowInsetsListener((view, insets) -> view.onApplyWindowInsets(bars));
        activity = controller.visible().get();
        idle();
        switcher = activity.findViewById(R.id.tab_switcher);
        // The switcher's padding must equal the insets exactly: left 1, top 24, right 3, bottom
        // 40.
        assertEquals(Arrays.asList(1, 24, 3, 40), Arrays.asList(switcher.getPaddingLeft(), switcher.getPaddingTop(),
                switcher.getPaddingRight(), switcher.getPaddingBottom()));
        int height = ThemeUtil.getDimensionPixelSize(activity, R.attr.actionBarSize);
        // The toolbar band inside the insets: x from 1 to the screen width minus 3, y from 24 to
        // 24 plus the action bar height.
        RectF area = new RectF(1, 24, activity.getResources().getDisplayMetrics().widthPixels - 3, 24 + height);
        boolean swipe = false;
        boolean pullDown = false;
        // The gesture handlers sit in a private field of the switcher, read by reflection.
        Iterable<AbstractTouchEventHandler> handlers = ReflectionHelpers.getField(switcher, "touchEventDispatcher");
        for (AbstractTouchEventHandler handler : handlers) {
            swipe |= handler instanceof SwipeGestureEventHandler && area.equals(handler.getTouchableArea());
            pullDown |= handler instanceof PullDownGestureEventHandler && area.equals(handler.getTouchableArea());
        }
        assertTrue(swipe);
        assertTrue(pullDown);
        // The column of the top bar, the switcher and the bottom bar lies between the system bars.
        View column = (View) activity.findViewById(R.id.toolbar_layout).getParent();
        int[] at = new int[2];
        column.getLocationOnScreen(at);
        // The column's top must sit at 24 and its bottom 40 above the decor view's bottom edge.
        assertEquals(Arrays.asList(24, decor.getHeight() - 40), Arrays.asList(at[1], at[1] + column.getHeight()));
    }
}
