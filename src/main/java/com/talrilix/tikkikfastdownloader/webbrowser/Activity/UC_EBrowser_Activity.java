/*
 * Hosts the main browser: a TabSwitcher whose pages each carry a WebView and a home layout, with
 * one top bar (address, bookmark, tabs, menu, find) and one bottom bar (back, forward, home,
 * reload, new tab). onCreate wires each control to a listener given a shared BrowserCallbacks or
 * this activity. It then installs a PageDecorator that sets up new pages and, when a tab is
 * selected, points the static webView and homeLayout at that page. Listeners act through those
 * shared fields, so they depend on a tab having been selected. The first tab is added as the last
 * step.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import app.browser.data.BookmarkStore;
import app.browser.listeners.BackNavigationListener;
import app.browser.listeners.BookmarkClickListener;
import app.browser.listeners.BrowserChromeClient;
import app.browser.listeners.BrowserDownloadListener;
import app.browser.listeners.BrowserMenuListener;
import app.browser.listeners.BrowserNavClickListener;
import app.browser.listeners.BrowserNewPageListener;
import app.browser.listeners.BrowserOpenPageListener;
import app.browser.listeners.BrowserReloadListener;
import app.browser.listeners.BrowserWebViewClient;
import app.browser.listeners.CloseFindClickListener;
import app.browser.listeners.FacebookHomeListener;
import app.browser.listeners.FindNextClickListener;
import app.browser.listeners.FindPreviousClickListener;
import app.browser.listeners.HomeButtonListener;
import app.browser.listeners.HomeClickListener;
import app.browser.listeners.InstagramOpenListener;
import app.browser.listeners.NewTabButtonListener;
import app.browser.listeners.NewTabOnAddListener;
import app.browser.listeners.TabCloseCallback;
import app.browser.listeners.UndoTabCloseClickListener;
import app.browser.listeners.TabInsetsListener;
import app.browser.listeners.TabTitleClickListener;
import app.browser.listeners.ToolbarMenuListener;
import app.browser.tabs.PageDecorator;

import com.google.android.material.snackbar.Snackbar;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import java.util.ArrayList;

import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.RevealAnimation;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * The browser: tabs, each with its own page, under one top bar and one navigation bar. Every
 * control is handled by its listener in app.browser.listeners.
 */
public class UC_EBrowser_Activity extends AppCompatActivity {

    /** Hands the activity to the listeners. */
    public static class BrowserCallbacks {
        public final UC_EBrowser_Activity activity;

        public BrowserCallbacks(UC_EBrowser_Activity activity) {
            this.activity = activity;
        }
    }

    /** The web view of the selected tab. */
    public static WebView webView;
    public TabSwitcher tabSwitcher;
    public PageDecorator tabStorage;
    public View homeLayout;
    public View toolbarLayout;
    public View findLayout;
    public TextView addressBar;
    public EditText findQueryText;
    public ImageView bookmarkButton;
    public ProgressBar progressBar;
    public Dialog bookmarkDialog;
    public BookmarkStore bookmarkDb;
    /**
     * Cleared and refilled from the store on every updateToolbar call.
     */
    public ArrayList<BookmarkStore.Row> bookmarkList = new ArrayList<>();
    /** Set when a page starts; the first icon of that page then writes its History row. */
    public boolean pageStarted;
    /** Set when a page is left for the home page; forward then brings it back. */
    public boolean canReturnToPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full screen flag is set before setContentView, so the first layout pass already runs
        // without the status bar.
        if (UC_EPrefrancemanager.isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The stored cookie choice is applied to the process-wide CookieManager before any page of
        // this screen loads.
        CookieManager.getInstance().setAcceptCookie(UC_EPrefrancemanager.isCookiesEnabled());
        setContentView(R.layout.uceactivity_browser);
        bookmarkDb = new BookmarkStore(this);
        // One callbacks object is shared by the bar listeners here and by the clients of every
        // page.
        final BrowserCallbacks callbacks = new BrowserCallbacks(this);
        tabSwitcher = findViewById(R.id.tab_switcher);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        findLayout = findViewById(R.id.find_layout);
        addressBar = findViewById(R.id.address_bar);
        findQueryText = findViewById(R.id.find_query);
        bookmarkButton = findViewById(R.id.bookmark_button);
        progressBar = findViewById(R.id.progress_bar);

        addressBar.setOnClickListener(new BrowserOpenPageListener(callbacks));
        bookmarkButton.setOnClickListener(new BookmarkClickListener(callbacks));
        findViewById(R.id.tabs_button).setOnClickListener(new TabTitleClickListener(this));
        findViewById(R.id.menu_button).setOnClickListener(new BrowserMenuListener(callbacks, this, tabSwitcher));
        findViewById(R.id.find_next).setOnClickListener(new FindNextClickListener(callbacks));
        findViewById(R.id.find_previous).setOnClickListener(new FindPreviousClickListener(callbacks));
        findViewById(R.id.find_close).setOnClickListener(new CloseFindClickListener(callbacks));
        // Any editor action, such as the keyboard's search or done key, makes the selected tab's
        // page search for the whole query. Returning true marks the action as handled.
        findQueryText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                webView.findAllAsync(v.getText().toString());
                return true;
            }
        });
        findViewById(R.id.back).setOnClickListener(new BackNavigationListener(callbacks));
        findViewById(R.id.forward).setOnClickListener(new BrowserNavClickListener(callbacks));
        findViewById(R.id.home).setOnClickListener(new HomeButtonListener(callbacks));
        findViewById(R.id.reload).setOnClickListener(new BrowserReloadListener(callbacks));
        findViewById(R.id.new_tab).setOnClickListener(new NewTabButtonListener(this));

        // Serves as both decorator and tab listener. onCreatePage gives a new page's WebView the
        // stored settings and this screen's clients and wires its home links. onSelectPage
        // retargets the shared fields, and onTabsClosed offers an undo.
        tabStorage = new PageDecorator() {
            @Override
            protected void onCreatePage(View page) {
                WebView pageView = page.findViewById(R.id.web_view);
                applySettings(pageView);
                pageView.setWebViewClient(new BrowserWebViewClient(callbacks));
                pageView.setWebChromeClient(new BrowserChromeClient(callbacks));
                pageView.setDownloadListener(new BrowserDownloadListener(callbacks));
                page.findViewById(R.id.home_search).setOnClickListener(new BrowserNewPageListener(callbacks));
                page.findViewById(R.id.link_google).setOnClickListener(new HomeClickListener(callbacks));
                page.findViewById(R.id.link_facebook).setOnClickListener(new FacebookHomeListener(callbacks));
                page.findViewById(R.id.link_instagram).setOnClickListener(new InstagramOpenListener(callbacks));
            }

            @Override
            public void onSelectPage(View page) {
                webView = page.findViewById(R.id.web_view);
                homeLayout = page.findViewById(R.id.home_layout);
                // A visible home layout means no page is showing, so the address bar is left
                // blank. Otherwise it shows the page title.
                addressBar.setText(homeLayout.getVisibility() == View.VISIBLE ? "" : webView.getTitle());
                // Runs after webView is reassigned, because updateToolbar compares bookmarks
                // against the URL of the newly selected page.
                updateToolbar();
            }

            @Override
            protected void onTabsClosed(CharSequence text, int index, Tab... tabs) {
                Snackbar snackbar = Snackbar.make(tabSwitcher, text, Snackbar.LENGTH_LONG);
                // The undo action gets the closed tabs and their index so they can go back in
                // place, and the callback gets the same tabs.
                snackbar.setAction("Undo", new UndoTabCloseClickListener(UC_EBrowser_Activity.this, snackbar, tabs, index));
                snackbar.addCallback(new TabCloseCallback(UC_EBrowser_Activity.this, tabs));
                snackbar.show();
            }
        };
        tabSwitcher.setDecorator(tabStorage);
        // The saved state of a removed tab is kept rather than dropped.
        tabSwitcher.clearSavedStatesWhenRemovingTabs(false);
        tabSwitcher.addListener(tabStorage);
        tabSwitcher.showAddTabButton(new NewTabOnAddListener(this));
        tabSwitcher.showToolbars(true);
        tabSwitcher.inflateToolbarMenu(R.menu.tab_switcher, new ToolbarMenuListener(this));
        fitSystemBars(findViewById(R.id.screen_root));
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, new TabInsetsListener(this));
        // Added after the decorator and listener are installed, so the first page goes through
        // onCreatePage and onSelectPage like any other. createTab(0) titles it Tab 1.
        tabSwitcher.addTab(createTab(0));
    }

    /** Applies the stored settings to a page's web view. */
    public static void applySettings(WebView view) {
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(UC_EPrefrancemanager.isJavaScriptEnabled());
        settings.setLoadsImagesAutomatically(!UC_EPrefrancemanager.isImageBlocked());
        // The text size setting must be a decimal string: 16 becomes a default font size of 16,
        // and any non-numeric value makes parseInt throw.
        settings.setDefaultFontSize(Integer.parseInt(UC_EPrefrancemanager.getTextSize()));
        // Any user agent value other than Desktop leaves the WebView's default string in place.
        if (UC_EPrefrancemanager.getUserAgent().equals("Desktop")) {
            settings.setUserAgentString("Android");
        }
    }

    /**
     * The window lies under translucent system bars (the theme of the switcher's screens): the
     * screen keeps its bars clear of them, and the insets go on to the tab switcher.
     */
    public static void fitSystemBars(View root) {
        ViewCompat.setOnApplyWindowInsetsListener(root, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                // setPadding replaces the padding each time insets arrive, so repeated dispatches
                // do not add up.
                view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return insets;
            }
        });
    }

    public Tab createTab(int index) {
        // The index is zero-based: 0 gives Tab 1 and 2 gives Tab 3.
        return new Tab("Tab " + (index + 1));
    }

    /** The animation of an added tab: it is revealed from the bottom bar, and shows. */
    public Animation createDecorator() {
        // For a 1080 by 1920 switcher the reveal centre is (540, 1920), the middle of the bottom
        // edge.
        return new RevealAnimation.Builder().setX(tabSwitcher.getWidth() / 2f).setY(tabSwitcher.getHeight()).create();
    }

    /** The animation of an added tab: it is revealed from the top bar, and shows. */
    public Animation createIncognitoDecorator() {
        // Only x is set, to the right edge (1080 for a switcher 1080 wide). y is left to the
        // builder.
        return new RevealAnimation.Builder().setX(tabSwitcher.getWidth()).create();
    }

    public void showFragment(Fragment fragment) {
        // The fragment fills fragment_container and is put on the back stack, so back pops it and
        // shows the browser again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .addToBackStack(null).commit();
    }

    public void showFindBar() {
        // The find bar takes the top bar's place, and focus moves to the query field so typing
        // starts there.
        findLayout.setVisibility(View.VISIBLE);
        toolbarLayout.setVisibility(View.GONE);
        findQueryText.requestFocus();
    }

    /** The bookmark button shows whether the page of the web view is bookmarked. */
    public void updateToolbar() {
        // Reloads every bookmark from the store on each call, then sets the flag if any row's url
        // equals the selected page's URL. A page with no URL matches no row.
        bookmarkList.clear();
        bookmarkList.addAll(bookmarkDb.getBookmarks());
        boolean bookmarked = false;
        for (BookmarkStore.Row row : bookmarkList) {
            if (row.url.equals(webView.getUrl())) {
                bookmarked = true;
            }
        }
        bookmarkButton.setImageResource(bookmarked ? R.drawable.uceiv_bookmark : R.drawable.uceiv_unbookmark);
    }

    @Override
    public void onDestroy() {
        // Both clean-ups run before super.onDestroy, while the store and the web view are still
        // held.
        if (UC_EPrefrancemanager.isCookieExit()) {
            CookieManager.getInstance().removeAllCookies(null);
        }
        if (UC_EPrefrancemanager.isHistoryExit()) {
            // Clears the History rows in the store, and the back-forward list of the selected
            // tab's web view only.
            bookmarkDb.clearHistory();
            webView.clearHistory();
        }
        super.onDestroy();
    }
}
