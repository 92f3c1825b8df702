/*
 * Exercises the browser activity under Robolectric by building it fully and then calling the
 * WebViewClient, WebChromeClient and DownloadListener that it installed on its static web view, as
 * a real page load would. Helpers replay a page's start, title and full progress, read the
 * fragment in the shared container after idling, and type into the address fragment. Settings are
 * changed by committing to the shared preferences editor before the click or event they should
 * affect, and each test expects the new value to take effect at that point. Background loopers are
 * quit after each test through the shared support class.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import static com.talrilix.tikkikfastdownloader.webbrowser.Activity.BrowserTestSupport.clickMenuItem;
import static com.talrilix.tikkikfastdownloader.webbrowser.Activity.BrowserTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.browser.fragments.BookmarksFragment;
import app.browser.fragments.HistoryFragment;
import app.browser.fragments.LoadUrlAction;

import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/** The page jobs of the browser, through the listeners that the activity wires. */
@RunWith(RobolectricTestRunner.class)
public class UC_EBrowser_ActivityTest {
    /**
     * Kept so the last test can take this activity through pause, stop and destroy and then build
     * a fresh one.
     */
    private ActivityController<UC_EBrowser_Activity> controller;
    private UC_EBrowser_Activity activity;
    private WebView web;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume, so its listeners are in
        // place before any step runs.
        controller = Robolectric.buildActivity(UC_EBrowser_Activity.class).setup();
        activity = controller.get();
        // Idling lets work posted during startup finish before the web view is read.
        idle();
        // The web view comes from a static field on the activity class; a test that assigns that
        // field changes what the activity's handlers act on.
        web = UC_EBrowser_Activity.webView;
    }

    @After
    public void quit() {
        BrowserTestSupport.quitBackgroundLoopers();
    }

    /** Loads a URL and plays its page events through the clients that the activity set. */
    private void playPage(String url) {
        // The clients are called by hand because no page engine runs; progress 100 is the value at
        // which the activity hides the progress bar and home layout.
        web.loadUrl(url);
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Title of " + url);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    }

    /**
     * Returns the fragment in the container or null when there is none; idling first lets pending
     * fragment transactions commit.
     */
    private Fragment shownFragment() {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Types an entry and presses go, so the entry goes through the same conversion as the toUrl
     * cases, then idles so the fragment's removal is committed.
     */
    private void go(String entry) {
        View view = shownFragment().getView();
        ((EditText) view.findViewById(R.id.url_input)).setText(entry);
        view.findViewById(R.id.go).performClick();
        idle();
    }

    /**
     * Counts rows in the History table through the activity's store.
     */
    private int historyRows() {
        return activity.bookmarkDb.getHistory().size();
    }

    @Test
    public void addressBarAndHomeSearchOpenTheAddressField() {
        activity.addressBar.performClick();
        // From an empty address bar the fragment starts with an empty URL; a bare host gains an
        // https scheme, and the fragment closes once it loads.
        assertEquals("", ((LoadUrlAction) shownFragment()).url);
        go("example.com");
        assertEquals("https://example.com", web.getUrl());
        assertNull(shownFragment());

        activity.homeLayout.findViewById(R.id.home_search).performClick();
        assertEquals("", ((LoadUrlAction) shownFragment()).url);
        go("cats and dogs");
        assertEquals("https://www.google.com/search?q=cats+and+dogs", web.getUrl());

        // Reopening while a page is shown pre-fills the current URL; an all-space entry loads
        // nothing, so the web view keeps the previous search.
        activity.addressBar.performClick();
        assertEquals("https://www.google.com/search?q=cats+and+dogs", ((LoadUrlAction) shownFragment()).url);
        go("   ");
        assertEquals("https://www.google.com/search?q=cats+and+dogs", web.getUrl());
    }

    @Test
    public void entryIsLoadedAsUrlOrSearchedWithTheChosenEngine() {
        // Worked cases: a full URL passes through unchanged, surrounding spaces are trimmed and
        // https is added to a bare host, and an empty entry gives null.
        assertEquals("https://example.com/a", LoadUrlAction.toUrl("https://example.com/a"));
        assertEquals("https://example.com", LoadUrlAction.toUrl(" example.com "));
        assertNull(LoadUrlAction.toUrl(""));
        String[][] engines = {{"Bing", "https://www.bing.com/search?q=a+b"},
                {"Yahoo", "https://search.yahoo.com/search?p=a+b"}, {"Ask", "https://www.ask.com/web?q=a+b"},
                {"Google", "https://www.google.com/search?q=a+b"}};
        // Each engine name is committed before converting, so toUrl reads the current preference;
        // the entry a b becomes a query with a plus sign, and one engine uses p rather than q as
        // the query key.
        for (String[] engine : engines) {
            UC_EPrefrancemanager.editor.putString("search_engine", engine[0]).commit();
            assertEquals(engine[1], LoadUrlAction.toUrl("a b"));
        }
    }

    @Test
    public void pageLoadShowsTitleProgressAndPage() {
        // The bookmark row exists before the page starts, because the bookmark icon is chosen at
        // page start by looking up the URL.
        activity.bookmarkDb.getWritableDatabase().execSQL(
                "INSERT INTO Bookmark (bookmark_name, bookmark_url) VALUES ('a', 'https://a.example/')");
        web.loadUrl("https://a.example/");
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://a.example/", null);
        assertEquals("https://a.example/", activity.addressBar.getText().toString());
        assertEquals(R.drawable.uceiv_bookmark, shadowOf(activity.bookmarkButton.getDrawable()).getCreatedFromResId());

        // Mid-load progress shows the bar with its value and leaves the home layout visible; only
        // progress 100 hides both and shows the web view with the received title.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());
        assertEquals(View.VISIBLE, activity.homeLayout.getVisibility());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page A");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.homeLayout.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("Page A", activity.getTitle().toString());

        // an exact match only: the same URL without its trailing slash is not bookmarked
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://a.example", null);
        assertEquals(R.drawable.uceiv_unbookmark, shadowOf(activity.bookmarkButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void firstIconOfAStartedPageWritesOneHistoryRow() {
        // A tiny bitmap is enough, since the history write is tied to the icon callback for a
        // started page.
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        playPage("https://a.example/");
        shadowOf(web).getWebChromeClient().onReceivedIcon(web, icon);
        // A second icon for the same page adds nothing, so one started page gives one row.
        shadowOf(web).getWebChromeClient().onReceivedIcon(web, icon);
        assertEquals(1, historyRows());
        assertEquals("https://a.example/", activity.bookmarkDb.getHistory().get(0).url);

        // With the history preference off, a new page's icon writes no row and the count stays at
        // one.
        UC_EPrefrancemanager.editor.putBoolean("history", false).commit();
        playPage("https://b.example/");
        shadowOf(web).getWebChromeClient().onReceivedIcon(web, icon);
        assertEquals(1, historyRows());
    }

    @Test
    public void backShowsTheChosenHomePageAndForwardBringsThePageBack() {
        // Each row holds a home page setting, then the expected home layout and web view
        // visibility after back, V for visible and G for gone; for example Webpage keeps the web
        // view and hides the home layout.
        String[][] homePages = {{"Default", "V", "G"}, {"Blank", "G", "G"}, {"Webpage", "G", "V"}, {"Bookmarks", "V", "G"}};
        for (String[] home : homePages) {
            UC_EPrefrancemanager.editor.putString("home_page", home[0]).commit();
            playPage("https://a.example/");
            activity.findViewById(R.id.back).performClick();
            idle();
            assertEquals(home[0], home[1].equals("V") ? View.VISIBLE : View.GONE, activity.homeLayout.getVisibility());
            assertEquals(home[0], home[2].equals("V") ? View.VISIBLE : View.GONE, web.getVisibility());
            assertEquals("", activity.addressBar.getText().toString());
            assertTrue(activity.canReturnToPage);
            assertEquals(home[0].equals("Bookmarks"), shownFragment() instanceof BookmarksFragment);
            // Removes the bookmarks fragment that the Bookmarks row opened, so the next round
            // starts with an empty container.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
        // With no web history, back shows the home screen and sets the return flag; forward then
        // shows the page with its URL and clears the flag.
        UC_EPrefrancemanager.editor.putString("home_page", "Default").commit();
        activity.findViewById(R.id.back).performClick();
        activity.findViewById(R.id.forward).performClick();
        assertEquals(View.GONE, activity.homeLayout.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(web.getUrl(), activity.addressBar.getText().toString());
        assertFalse(activity.canReturnToPage);

        // Once the web view holds two history entries, back and forward call the web view's goBack
        // and goForward once each instead of toggling the home screen.
        shadowOf(web).pushEntryToHistory("https://a.example/");
        shadowOf(web).pushEntryToHistory("https://b.example/");
        activity.findViewById(R.id.back).performClick();
        assertEquals(View.GONE, activity.homeLayout.getVisibility());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        activity.findViewById(R.id.forward).performClick();
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
    }

    @Test
    public void forwardShowsTheAddressBarModeAndTheBookmarkState() {
        // An anonymous subclass gives a fixed title for the title mode, and it is put into the
        // static field so the forward handler reads it.
        WebView titled = new WebView(activity) {
            @Override
            public String getTitle() {
                return "Page title";
            }
        };
        titled.loadUrl("https://a.example/");
        UC_EBrowser_Activity.webView = titled;
        activity.bookmarkDb.getWritableDatabase().execSQL(
                "INSERT INTO Bookmark (bookmark_name, bookmark_url) VALUES ('a', 'https://a.example/')");
        // Each row is an address bar mode and the text forward should show; the domain mode is
        // expected to show the full URL here, the same as the URL mode.
        String[][] modes = {{"URL", "https://a.example/"}, {"Domain (default)", "https://a.example/"}, {"Title", "Page title"}};
        for (String[] mode : modes) {
            UC_EPrefrancemanager.setAddressBarMode(mode[0]);
            // The home screen and return flag are set by hand each round, which is the state in
            // which forward redisplays the page.
            activity.homeLayout.setVisibility(View.VISIBLE);
            activity.canReturnToPage = true;
            activity.findViewById(R.id.forward).performClick();
            assertEquals(mode[1], activity.addressBar.getText().toString());
            assertEquals(R.drawable.uceiv_bookmark, shadowOf(activity.bookmarkButton.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void homeAppliesTheHomePageAndReloadReloads() {
        playPage("https://a.example/");
        // Webpage loads a fixed start page and shows the web view, while Default shows the home
        // layout with an empty address bar.
        UC_EPrefrancemanager.editor.putString("home_page", "Webpage").commit();
        activity.findViewById(R.id.home).performClick();
        assertEquals("https://www.google.co.in/", web.getUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        UC_EPrefrancemanager.editor.putString("home_page", "Default").commit();
        activity.findViewById(R.id.home).performClick();
        assertEquals(View.VISIBLE, activity.homeLayout.getVisibility());
        assertEquals("", activity.addressBar.getText().toString());
        activity.findViewById(R.id.reload).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void bookmarkButtonAddsAndRemovesTheBookmark() {
        // With no page loaded the bookmark button opens no dialog.
        activity.bookmarkButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        playPage("https://a.example/");
        activity.bookmarkButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText title = dialog.findViewById(R.id.bookmark_edit_title);
        EditText url = dialog.findViewById(R.id.bookmark_edit_url);
        assertEquals(web.getTitle(), title.getText().toString());
        assertEquals("https://a.example/", url.getText().toString());
        // A blank title, then an empty URL, each gives its own toast and keeps the dialog open;
        // only valid values save the row and dismiss it.
        title.setText(" ");
        dialog.findViewById(R.id.bookmark_done).performClick();
        assertEquals("Enter Title...", ShadowToast.getTextOfLatestToast());
        title.setText("A");
        url.setText("");
        dialog.findViewById(R.id.bookmark_done).performClick();
        assertEquals("Enter Url...", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        url.setText("https://a.example/");
        dialog.findViewById(R.id.bookmark_done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("A", activity.bookmarkDb.getBookmarks().get(0).name);
        assertEquals("https://a.example/", activity.bookmarkDb.getBookmarks().get(0).url);
        assertEquals(R.drawable.uceiv_bookmark, shadowOf(activity.bookmarkButton.getDrawable()).getCreatedFromResId());

        // A click on a page that is already bookmarked removes the row without a dialog and swaps
        // the icon back.
        activity.bookmarkButton.performClick();
        assertTrue(activity.bookmarkDb.getBookmarks().isEmpty());
        assertEquals(R.drawable.uceiv_unbookmark, shadowOf(activity.bookmarkButton.getDrawable()).getCreatedFromResId());

        // Cancel dismisses the dialog and saves nothing.
        activity.bookmarkButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bookmark_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.bookmarkDb.getBookmarks().isEmpty());
    }

    @Test
    public void menuListsOpenTheSavedRows() {
        // One bookmark and one history row are inserted so that the first item of each list is
        // known.
        activity.bookmarkDb.getWritableDatabase().execSQL(
                "INSERT INTO Bookmark (bookmark_name, bookmark_url) VALUES ('a', 'https://a.example/')");
        activity.bookmarkDb.getWritableDatabase().execSQL(
                "INSERT INTO History (history_name, history_url) VALUES ('h', 'https://h.example/')");
        View menu = activity.findViewById(R.id.menu_button);
        clickMenuItem(menu, R.id.menu_bookmark);
        ListView list = (ListView) shownFragment().getView();
        // Clicking position 0 loads that row's URL and closes the list fragment.
        list.performItemClick(null, 0, 0);
        assertEquals("https://a.example/", web.getUrl());
        assertNull(shownFragment());
        clickMenuItem(menu, R.id.menu_history);
        assertTrue(shownFragment() instanceof HistoryFragment);
        ((ListView) shownFragment().getView()).performItemClick(null, 0, 0);
        assertEquals("https://h.example/", web.getUrl());
    }

    @Test
    public void menuSharesCopiesFindsAndOpensScreens() {
        View menu = activity.findViewById(R.id.menu_button);
        // Before any page loads, share starts no activity and find keeps the find bar hidden.
        clickMenuItem(menu, R.id.menu_share);
        clickMenuItem(menu, R.id.menu_find);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findLayout.getVisibility());

        playPage("https://a.example/");
        clickMenuItem(menu, R.id.menu_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://a.example/", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(web.getTitle(), share.getStringExtra(Intent.EXTRA_SUBJECT));
        clickMenuItem(menu, R.id.menu_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://a.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());

        // Find swaps the toolbar for the find bar; close restores the toolbar and empties the
        // query field.
        clickMenuItem(menu, R.id.menu_find);
        assertEquals(View.VISIBLE, activity.findLayout.getVisibility());
        assertEquals(View.GONE, activity.toolbarLayout.getVisibility());
        activity.findQueryText.setText("needle");
        activity.findQueryText.onEditorAction(0);
        activity.findViewById(R.id.find_next).performClick();
        activity.findViewById(R.id.find_previous).performClick();
        activity.findViewById(R.id.find_close).performClick();
        assertEquals(View.GONE, activity.findLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.toolbarLayout.getVisibility());
        assertEquals("", activity.findQueryText.getText().toString());

        // Screens and menu items are paired by index, so each item must start the activity at the
        // same position.
        Class<?>[] screens = {UC_ESetting_Activity.class, UC_EDownload_Activity.class, UC_EIncognito_Activity.class};
        int[] items = {R.id.menu_setting, R.id.menu_download, R.id.menu_incognito};
        for (int i = 0; i < items.length; i++) {
            clickMenuItem(menu, items[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void downloadIsQueuedUnderTheDownloadFolder() {
        // The file name is taken from the Content-Disposition header, year.pdf, not from the URL's
        // last segment, and the destination lies under the download folder from the preferences.
        shadowOf(web).getDownloadListener().onDownloadStart("https://a.example/files/report.pdf", "agent",
                "attachment; filename=\"year.pdf\"", "application/pdf", 10);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, shadowOf(request).getNotificationVisibility());
        assertEquals(Uri.parse("https://a.example/files/report.pdf"), shadowOf(request).getUri());
        assertEquals(new File(UC_EPrefrancemanager.getDownloadPath(), "year.pdf").getPath(),
                shadowOf(request).getDestination().getPath());

        // A blob URL shows a toast and queues nothing, so the request count stays at one.
        shadowOf(web).getDownloadListener().onDownloadStart("blob:https://a.example/1", "agent", "", "application/pdf", 10);
        assertEquals("Cannot download this link", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    /**
     * Builds a sub-resource GET request with no headers, so each interception case differs only by
     * URL.
     */
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void adHostsAndTheirSubdomainsGetAnEmptyResponseWhileBlockingIsOn() throws Exception {
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // An empty response reads -1 at once. The ad host and its subdomains are blocked, while a
        // host that only ends with the same letters, or a path that contains the host name, gets
        // null and loads normally.
        assertEquals(-1, client.shouldInterceptRequest(web, request("https://doubleclick.net/ad.js")).getData().read());
        assertEquals(-1, client.shouldInterceptRequest(web, request("https://ads.g.doubleclick.net/x")).getData().read());
        assertNull(client.shouldInterceptRequest(web, request("https://notdoubleclick.net/x")));
        assertNull(client.shouldInterceptRequest(web, request("https://example.com/doubleclick.net")));
        // With ad blocking off, another ad host is also passed through with null.
        UC_EPrefrancemanager.editor.putBoolean("adblock", false).commit();
        assertNull(client.shouldInterceptRequest(web, request("https://pagead2.googlesyndication.com/a")));
    }

    @Test
    public void quickLinksLoadGoogleFacebookAndInstagram() {
        activity.homeLayout.findViewById(R.id.link_google).performClick();
        assertEquals("https://www.google.com/", web.getUrl());
        activity.homeLayout.findViewById(R.id.link_facebook).performClick();
        assertEquals("https://www.facebook.com/", web.getUrl());
        activity.homeLayout.findViewById(R.id.link_instagram).performClick();
        assertEquals("https://www.instagram.com/?hl=en", web.getUrl());
    }

    @Test
    public void storedSettingsApplyAtStartAndExitClearsWhatIsChosen() {
        // The first activity is torn down before the preferences change, because the stored
        // settings are expected to apply when a new activity starts.
        quit();
        controller.pause().stop().destroy();
        UC_EPrefrancemanager.editor.putBoolean("enable_java", false).putBoolean("block_image", true)
                .putString("text_size", "22").putString("user_agent", "Desktop").putBoolean("cookies", false)
                .putBoolean("full_screen", true).putBoolean("cookie_exit", true).putBoolean("history_exit", true).commit();
        // Building afresh must apply JavaScript off, images off, font size 22, the user agent
        // asserted below, cookies off and the full-screen flag.
        open();
        assertFalse(web.getSettings().getJavaScriptEnabled());
        assertFalse(web.getSettings().getLoadsImagesAutomatically());
        assertEquals(22, web.getSettings().getDefaultFontSize());
        assertEquals("Android", web.getSettings().getUserAgentString());
        assertFalse(CookieManager.getInstance().acceptCookie());
        assertTrue((activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // A cookie and one history row are created so that destroying the activity with both exit
        // options on can be seen to clear them, along with the web view's history.
        CookieManager.getInstance().setCookie("https://a.example/", "k=v");
        playPage("https://a.example/");
        shadowOf(web).getWebChromeClient().onReceivedIcon(web, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertEquals(1, historyRows());
        controller.pause().stop().destroy();
        assertNull(CookieManager.getInstance().getCookie("https://a.example/"));
        assertEquals(0, historyRows());
        assertTrue(shadowOf(web).wasClearHistoryCalled());
    }
}
