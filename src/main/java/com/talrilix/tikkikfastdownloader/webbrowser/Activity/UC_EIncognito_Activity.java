/*
 * Runs a private browser on the same pattern as UC_EBrowser_Activity: a TabSwitcher of pages, each
 * a WebView with a home layout, under top and bottom bars whose controls go to incognito listeners
 * given an IncognitoCallbacks holding this activity. Pages reuse the browser's applySettings, and
 * the screen reuses its fitSystemBars. There is no bookmark store. The selected page is tracked in
 * this class's own static webView and homeLayout, which listeners use and which are set only when
 * a tab is selected. A native ad load starts after the first tab is added.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import app.browser.listeners.GoogleHomeListener;
import app.browser.listeners.HomeButtonListener2;
import app.browser.listeners.IncognitoBackClickListener;
import app.browser.listeners.IncognitoChromeClient;
import app.browser.listeners.IncognitoCloseFindClickListener;
import app.browser.listeners.IncognitoDownloadListener;
import app.browser.listeners.IncognitoFacebookListener;
import app.browser.listeners.IncognitoFindNextClickListener;
import app.browser.listeners.IncognitoFindPreviousClickListener;
import app.browser.listeners.IncognitoNavClickListener;
import app.browser.listeners.IncognitoNewTabListener;
import app.browser.listeners.IncognitoNewTabUrlListener;
import app.browser.listeners.IncognitoReloadListener;
import app.browser.listeners.IncognitoWebViewClient;
import app.browser.listeners.InstagramClickListener;
import app.browser.listeners.NativeAdLoadListener;
import app.browser.listeners.NewIncognitoTabClickListener;
import app.browser.listeners.NewTabSwitcherListener;
import app.browser.listeners.OverflowMenuClickListener;
import app.browser.listeners.TabMenuItemListener;
import app.browser.listeners.TabSwitcherClickListener;
import app.browser.listeners.UndoCloseTabsCallback;
import app.browser.listeners.UndoCloseTabsListener;
import app.browser.listeners.WindowInsetsListener;
import app.browser.tabs.PageDecorator;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.snackbar.Snackbar;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.RevealAnimation;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * Incognito browsing: tabs like the browser's, with a find dialog, and no History rows written.
 */
public class UC_EIncognito_Activity extends AppCompatActivity {

    /** Hands the activity to the listeners. */
    public static class IncognitoCallbacks {
        public final UC_EIncognito_Activity activity;

        public IncognitoCallbacks(UC_EIncognito_Activity activity) {
            this.activity = activity;
        }
    }

    /** The web view of the selected tab. */
    public static WebView webView;
    public TabSwitcher tabSwitcher;
    /**
     * Decorator and tab listener for this screen's TabSwitcher, created in onCreate.
     */
    public PageDecorator tabAdapter;
    public View homeLayout;
    public View toolbarLayout;
    public View findLayout;
    public TextView urlField;
    /**
     * A plain TextView here, unlike the browser's EditText, and not focusable.
     */
    public TextView findQueryText;
    public ProgressBar progressBar;
    /** Set when a page starts; cleared by its first icon. */
    public boolean iconPending;
    /** Set when a page is left for the home page; forward then brings it back. */
    public boolean canReturnToPage;
    public NativeAd nativeAd;
    public NativeAdLayout adContainer;
    public LinearLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_incognito);
        final IncognitoCallbacks callbacks = new IncognitoCallbacks(this);
        tabSwitcher = findViewById(R.id.tab_switcher);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        findLayout = findViewById(R.id.find_layout);
        urlField = findViewById(R.id.address_bar);
        findQueryText = findViewById(R.id.find_query);
        progressBar = findViewById(R.id.progress_bar);

        urlField.setOnClickListener(new IncognitoNewTabUrlListener(callbacks));
        // With no bookmark store on this screen, the bookmark button is hidden instead of wired.
        findViewById(R.id.bookmark_button).setVisibility(View.GONE);
        findViewById(R.id.tabs_button).setOnClickListener(new TabSwitcherClickListener(this));
        findViewById(R.id.menu_button).setOnClickListener(new OverflowMenuClickListener(callbacks, this, tabSwitcher));
        // The query field cannot take focus, so it cannot be typed into on this screen.
        findQueryText.setFocusable(false);
        findViewById(R.id.find_next).setOnClickListener(new IncognitoFindNextClickListener(callbacks));
        findViewById(R.id.find_previous).setOnClickListener(new IncognitoFindPreviousClickListener(callbacks));
        findViewById(R.id.find_close).setOnClickListener(new IncognitoCloseFindClickListener(callbacks));
        findViewById(R.id.back).setOnClickListener(new IncognitoBackClickListener(callbacks));
        findViewById(R.id.forward).setOnClickListener(new IncognitoNavClickListener(callbacks));
        findViewById(R.id.home).setOnClickListener(new HomeButtonListener2(callbacks));
        findViewById(R.id.reload).setOnClickListener(new IncognitoReloadListener(callbacks));
        findViewById(R.id.new_tab).setOnClickListener(new NewIncognitoTabClickListener(this));

        // onCreatePage gives each new page the browser's stored settings and this screen's
        // incognito clients and home links. onSelectPage retargets the shared fields, and
        // onTabsClosed offers an undo.
        tabAdapter = new PageDecorator() {
            @Override
            protected void onCreatePage(View page) {
                WebView pageView = page.findViewById(R.id.web_view);
                UC_EBrowser_Activity.applySettings(pageView);
                pageView.setWebViewClient(new IncognitoWebViewClient(callbacks));
                pageView.setWebChromeClient(new IncognitoChromeClient(callbacks));
                pageView.setDownloadListener(new IncognitoDownloadListener(callbacks));
                page.findViewById(R.id.home_search).setOnClickListener(new IncognitoNewTabListener(callbacks));
                page.findViewById(R.id.link_google).setOnClickListener(new GoogleHomeListener(callbacks));
                page.findViewById(R.id.link_facebook).setOnClickListener(new IncognitoFacebookListener(callbacks));
                page.findViewById(R.id.link_instagram).setOnClickListener(new InstagramClickListener(callbacks));
            }

            @Override
            public void onSelectPage(View page) {
                webView = page.findViewById(R.id.web_view);
                homeLayout = page.findViewById(R.id.home_layout);
                // Unlike the browser, selection updates no bookmark icon. The address field is
                // blank while the home layout shows and holds the page title otherwise.
                urlField.setText(homeLayout.getVisibility() == View.VISIBLE ? "" : webView.getTitle());
            }

            @Override
            protected void onTabsClosed(CharSequence text, int index, Tab... tabs) {
                Snackbar snackbar = Snackbar.make(tabSwitcher, text, Snackbar.LENGTH_LONG);
                // The undo action gets the closed tabs and their index so they can go back in
                // place, and the callback gets the same tabs.
                snackbar.setAction("Undo", new UndoCloseTabsListener(UC_EIncognito_Activity.this, snackbar, tabs, index));
                snackbar.addCallback(new UndoCloseTabsCallback(UC_EIncognito_Activity.this, tabs));
                snackbar.show();
            }
        };
        tabSwitcher.setDecorator(tabAdapter);
        // The saved state of a removed tab is kept rather than dropped.
        tabSwitcher.clearSavedStatesWhenRemovingTabs(false);
        tabSwitcher.addListener(tabAdapter);
        tabSwitcher.showAddTabButton(new NewTabSwitcherListener(this));
        tabSwitcher.showToolbars(true);
        tabSwitcher.inflateToolbarMenu(R.menu.tab_switcher, new TabMenuItemListener(this));
        UC_EBrowser_Activity.fitSystemBars(findViewById(R.id.screen_root));
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, new WindowInsetsListener(this));
        // Added once everything is wired, so the first page goes through onCreatePage and
        // onSelectPage. createTab(0) titles it Private 1.
        tabSwitcher.addTab(createTab(0));

        // loadAd returns at once, and the result arrives later at NativeAdLoadListener, which is
        // given this activity.
        nativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        nativeAd.setAdListener(new NativeAdLoadListener(this));
        nativeAd.loadAd();
    }

    public Tab createTab(int index) {
        // The index is zero-based: 0 gives Private 1 and 1 gives Private 2.
        return new Tab("Private " + (index + 1));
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
        // shows the tabs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .addToBackStack(null).commit();
    }
}
