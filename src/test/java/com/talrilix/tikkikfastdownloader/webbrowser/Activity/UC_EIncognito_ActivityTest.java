/*
 * Runs the same kind of page-event checks against the incognito activity, reaching its listeners
 * through that activity's own static web view. Fragments opened from this screen carry mode 1. A
 * page start sets an icon flag that the first icon clears, while history stays empty when read
 * through a separately opened bookmark store. Find goes through a dialog before the find bar
 * appears, and a replaced web view records the find calls so that their order can be checked. The
 * helpers mirror the browser test: replay a page, read the container fragment after idling, and
 * type into the address fragment.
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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.browser.data.BookmarkStore;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The page jobs of incognito browsing, through the listeners that the activity wires. */
@RunWith(RobolectricTestRunner.class)
public class UC_EIncognito_ActivityTest {
    private UC_EIncognito_Activity activity;
    private WebView web;

    @Before
    public void open() {
        // setup() wires the listeners; idling lets startup work finish before the static web view
        // is read.
        activity = Robolectric.buildActivity(UC_EIncognito_Activity.class).setup().get();
        idle();
        web = UC_EIncognito_Activity.webView;
    }

    @After
    public void quit() {
        BrowserTestSupport.quitBackgroundLoopers();
    }

    private void playPage(String url) {
        web.loadUrl(url);
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Title of " + url);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    }

    private Fragment shownFragment() {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void go(String entry) {
        View view = shownFragment().getView();
        ((EditText) view.findViewById(R.id.url_input)).setText(entry);
        view.findViewById(R.id.go).performClick();
        idle();
    }

    @Test
    public void addressBarAndHomeSearchLoadInTheIncognitoWebView() {
        activity.homeLayout.findViewById(R.id.home_search).performClick();
        // Every fragment opened from the incognito screen is expected to carry mode 1.
        assertEquals(1, ((LoadUrlAction) shownFragment()).mode);
        go("example.com");
        assertEquals("https://example.com", web.getUrl());
        assertNull(shownFragment());

        // Reopening from the URL field pre-fills the current URL and keeps mode 1, and a search
        // entry loads in the same web view.
        activity.urlField.performClick();
        LoadUrlAction action = (LoadUrlAction) shownFragment();
        assertEquals(1, action.mode);
        assertEquals("https://example.com", action.url);
        go("cats and dogs");
        assertEquals("https://www.google.com/search?q=cats+and+dogs", web.getUrl());
    }

    @Test
    public void pageEventsShowThePageAndWriteNoHistory() {
        web.loadUrl("https://a.example/");
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://a.example/", null);
        // Page start sets iconPending and the first icon clears it, with no history row written at
        // any step.
        assertTrue(activity.iconPending);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());
        assertEquals(View.VISIBLE, activity.homeLayout.getVisibility());
        shadowOf(web).getWebChromeClient().onReceivedIcon(web, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertFalse(activity.iconPending);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page A");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.homeLayout.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("Page A", activity.getTitle().toString());
        // A new store opened on the activity reads the History table directly, so an empty result
        // shows that nothing was written there.
        assertTrue(new BookmarkStore(activity).getHistory().isEmpty());
    }

    @Test
    public void navigationButtonsAndQuickLinksActOnTheIncognitoWebView() {
        playPage("https://a.example/");
        // With no web history, back shows the home screen and empties the URL field; forward shows
        // the page again and clears the return flag.
        activity.findViewById(R.id.back).performClick();
        assertEquals(View.VISIBLE, activity.homeLayout.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals("", activity.urlField.getText().toString());
        activity.findViewById(R.id.forward).performClick();
        assertEquals("https://a.example/", activity.urlField.getText().toString());
        assertFalse(activity.canReturnToPage);

        // With two history entries, back and forward call the web view's goBack and goForward once
        // each.
        shadowOf(web).pushEntryToHistory("https://a.example/");
        shadowOf(web).pushEntryToHistory("https://b.example/");
        activity.findViewById(R.id.back).performClick();
        activity.findViewById(R.id.forward).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(1, shadowOf(web).getGoForwardInvocations());

        activity.findViewById(R.id.home).performClick();
        assertEquals(View.VISIBLE, activity.homeLayout.getVisibility());
        assertEquals("", activity.urlField.getText().toString());
        activity.findViewById(R.id.reload).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());

        int[] links = {R.id.link_google, R.id.link_facebook, R.id.link_instagram};
        String[] urls = {"https://www.google.com/", "https://www.facebook.com/", "https://www.instagram.com/?hl=en"};
        for (int i = 0; i < links.length; i++) {
            activity.homeLayout.findViewById(links[i]).performClick();
            assertEquals(urls[i], web.getUrl());
        }
    }

    @Test
    public void menuSharesCopiesAndOpensTheListsInIncognito() {
        View menu = activity.findViewById(R.id.menu_button);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Before any page loads, share, copy and find start no activity, set no clip and open no
        // dialog.
        for (int item : new int[] {R.id.menu_share, R.id.menu_copy, R.id.menu_find}) {
            clickMenuItem(menu, item);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(ShadowDialog.getLatestDialog());

        playPage("https://a.example/");
        clickMenuItem(menu, R.id.menu_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://a.example/", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(web.getTitle(), share.getStringExtra(Intent.EXTRA_SUBJECT));
        clickMenuItem(menu, R.id.menu_copy);
        assertEquals("https://a.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());

        // Rows are written through a separate store that the list fragments are expected to read;
        // both lists open in mode 1 and load the clicked row.
        BookmarkStore store = new BookmarkStore(activity);
        store.getWritableDatabase().execSQL("INSERT INTO Bookmark (bookmark_name, bookmark_url) VALUES ('b', 'https://b.example/')");
        store.getWritableDatabase().execSQL("INSERT INTO History (history_name, history_url) VALUES ('h', 'https://h.example/')");
        clickMenuItem(menu, R.id.menu_bookmark);
        assertEquals(1, ((BookmarksFragment) shownFragment()).mode);
        ((ListView) shownFragment().getView()).performItemClick(null, 0, 0);
        assertEquals("https://b.example/", web.getUrl());
        assertNull(shownFragment());
        clickMenuItem(menu, R.id.menu_history);
        assertEquals(1, ((HistoryFragment) shownFragment()).mode);
        ((ListView) shownFragment().getView()).performItemClick(null, 0, 0);
        assertEquals("https://h.example/", web.getUrl());
    }

    @Test
    public void bookmarksHomePageOpensBookmarksInIncognitoFromHomeAndBack() {
        // With the Bookmarks home page, both home and back open the bookmark list, and picking the
        // first row loads it without writing history.
        UC_EPrefrancemanager.editor.putString("home_page", "Bookmarks").commit();
        new BookmarkStore(activity).getWritableDatabase().execSQL(
                "INSERT INTO Bookmark (bookmark_name, bookmark_url) VALUES ('b', 'https://b.example/')");
        for (int button : new int[] {R.id.home, R.id.back}) {
            playPage("https://a.example/");
            activity.findViewById(button).performClick();
            ((ListView) shownFragment().getView()).performItemClick(null, 0, 0);
            assertEquals("https://b.example/", web.getUrl());
            assertNull(shownFragment());
        }
        assertTrue(new BookmarkStore(activity).getHistory().isEmpty());
    }

    @Test
    public void findDialogSearchesTheTrimmedKeywordAndTheFindBarStepsAndCloses() {
        playPage("https://a.example/");
        // The replacement records find calls in order. It is installed after the page is played so
        // that the find handlers act on it.
        final List<String> calls = new ArrayList<>();
        UC_EIncognito_Activity.webView = new WebView(activity) {
            @Override
            public void findAllAsync(String find) {
                calls.add("all " + find);
            }

            @Override
            public void findNext(boolean forward) {
                calls.add(forward ? "next" : "previous");
            }
        };
        View menu = activity.findViewById(R.id.menu_button);
        clickMenuItem(menu, R.id.menu_find);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without searching.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());

        clickMenuItem(menu, R.id.menu_find);
        dialog = ShadowDialog.getLatestDialog();
        EditText keyword = dialog.findViewById(R.id.search_text);
        // An empty and an all-space keyword each give a toast, keep the dialog open and make no
        // find call.
        for (String blank : new String[] {"", "   "}) {
            keyword.setText(blank);
            dialog.findViewById(R.id.search).performClick();
            assertEquals("Enter search keyword!", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        assertTrue(calls.isEmpty());
        // The keyword is trimmed before it is searched and shown in the find bar.
        keyword.setText("  needle ");
        dialog.findViewById(R.id.search).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.findLayout.getVisibility());
        assertEquals(View.GONE, activity.toolbarLayout.getVisibility());
        assertEquals("needle", activity.findQueryText.getText().toString());

        activity.findViewById(R.id.find_next).performClick();
        activity.findViewById(R.id.find_previous).performClick();
        activity.findViewById(R.id.find_close).performClick();
        // Traced order: search gives findNext(true) then findAllAsync with the trimmed word, next
        // and previous add one call each, and close calls findAllAsync with an empty string.
        assertEquals(Arrays.asList("next", "all needle", "next", "previous", "all "), calls);
        assertEquals(View.GONE, activity.findLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.toolbarLayout.getVisibility());
        assertEquals("", activity.findQueryText.getText().toString());
    }

    @Test
    public void downloadIsQueued() {
        // The name comes from the header and the file goes to the download folder; a blob URL then
        // gives a toast and no second request.
        shadowOf(web).getDownloadListener().onDownloadStart("https://a.example/files/report.pdf", "agent",
                "attachment; filename=\"year.pdf\"", "application/pdf", 10);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(Uri.parse("https://a.example/files/report.pdf"), shadowOf(request).getUri());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, shadowOf(request).getNotificationVisibility());
        assertEquals(new File(UC_EPrefrancemanager.getDownloadPath(), "year.pdf").getPath(),
                shadowOf(request).getDestination().getPath());

        shadowOf(web).getDownloadListener().onDownloadStart("blob:https://a.example/1", "agent", "", "application/pdf", 10);
        assertEquals("Cannot download this link", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    @Test
    public void nativeBannerShowsTheLoadedAd() {
        // The loaded native ad view must be the ad container's first child, with one view in the
        // ad-choices container and the sponsored label text set.
        assertEquals(activity.adView, activity.adContainer.getChildAt(0));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildCount());
        assertEquals("Sponsored", ((TextView) activity.adView.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
    }
}
