/*
 * Exercises the settings dialogs under Robolectric, using the `open`, `text` and `toggle` helpers
 * of UC_ESettingsScreensTest. Each test clicks a settings row to raise its dialog. It then checks
 * which radio button is preselected, what OK stores through UC_EPrefrancemanager and shows in the
 * row's text, and that cancel leaves both unchanged. The browser activity is built before each
 * test, so its static webView and its bookmarkDb exist when assertions read them. Dialogs are
 * fetched with ShadowDialog.getLatestDialog, so each helper must run right after the click that
 * shows its dialog.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import static com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_ESettingsScreensTest.open;
import static com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_ESettingsScreensTest.text;
import static com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_ESettingsScreensTest.toggle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The settings dialogs: preselection, OK, cancel, and blank or unknown stored values. */
@RunWith(RobolectricTestRunner.class)
public class UC_ESettingsDialogsTest {
    /**
     * Built fresh before every test; the privacy test reads its bookmarkDb to check that clearing
     * history empties the table.
     */
    UC_EBrowser_Activity browser;

    @Before
    public void openBrowser() {
        // setup() runs the activity through create, start and resume, so
        // UC_EBrowser_Activity.webView is set before any settings screen or assertion reads it.
        browser = Robolectric.buildActivity(UC_EBrowser_Activity.class).setup().get();
    }

    /**
     * Returns the most recently shown dialog, so the row's click must show its dialog right away;
     * otherwise an older dialog comes back.
     */
    private static Dialog openDialog(Activity screen, int rowId) {
        screen.findViewById(rowId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static RadioGroup radios(Dialog dialog) {
        // The search engine, home page, user agent and address bar dialogs all use the radio_group
        // id, so this one lookup serves all of them.
        return dialog.findViewById(R.id.radio_group);
    }

    /** Checks a button (none when 0), then presses OK. */
    private static void choose(Dialog dialog, int radioId) {
        // 0 is never a generated view id, so it means "keep the preselection"; with it, the test
        // shows that OK alone stores whatever was already checked.
        if (radioId != 0) {
            radios(dialog).check(radioId);
        }
        dialog.findViewById(R.id.ok).performClick();
    }

    /**
     * Used for the yes/no prompts. The latest dialog is cast to AlertDialog and the given
     * DialogInterface button (positive or negative) is pressed. The main looper is then idled so
     * that work posted by the click finishes before the caller asserts.
     */
    private static void answer(Activity screen, int rowId, int button) {
        openDialog(screen, rowId);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the static field on every call, so it follows the webView swap at the end of the
     * privacy test.
     */
    private static ShadowWebView web() {
        return shadowOf(UC_EBrowser_Activity.webView);
    }

    @Test
    public void searchEngineDialogPreselectsStoresOnOkAndIgnoresCancel() {
        // Stored before the screen opens, so the dialog has a value to preselect.
        UC_EPrefrancemanager.editor.putString("search_engine", "Bing").commit();
        UC_EGeneral_Activity general = open(UC_EGeneral_Activity.class);
        Dialog dialog = openDialog(general, R.id.search_engine);
        assertEquals(R.id.r_bing, radios(dialog).getCheckedRadioButtonId());
        choose(dialog, R.id.r_yahoo);
        assertEquals("Yahoo", UC_EPrefrancemanager.getSearchEngine());
        assertEquals("Yahoo", text(general, R.id.search_engine_text));
        // OK must also dismiss the dialog.
        assertFalse(dialog.isShowing());

        dialog = openDialog(general, R.id.search_engine);
        radios(dialog).check(R.id.r_ask);
        // Another button is checked before cancel, to show that a checked but unconfirmed choice
        // never reaches storage or the row text.
        dialog.cancel();
        assertEquals("Yahoo", UC_EPrefrancemanager.getSearchEngine());
        assertEquals("Yahoo", text(general, R.id.search_engine_text));

        // A stored value with no matching button makes the dialog check nothing, which RadioGroup
        // reports as -1; OK with a fresh choice still stores it.
        UC_EPrefrancemanager.editor.putString("search_engine", "Lycos").commit();
        dialog = openDialog(general, R.id.search_engine);
        assertEquals(-1, radios(dialog).getCheckedRadioButtonId());
        choose(dialog, R.id.r_google);
        assertEquals("Google", UC_EPrefrancemanager.getSearchEngine());
    }

    @Test
    public void homePageDialogPreselectsTheStoredPageAndNothingForAnUnknownOne() {
        UC_EPrefrancemanager.editor.putString("home_page", "Webpage").commit();
        UC_EGeneral_Activity general = open(UC_EGeneral_Activity.class);
        Dialog dialog = openDialog(general, R.id.home_page);
        assertEquals(R.id.r_webpage, radios(dialog).getCheckedRadioButtonId());
        // OK with the preselection unchanged keeps "Webpage" stored.
        choose(dialog, 0);
        assertEquals("Webpage", UC_EPrefrancemanager.getHomePage());

        dialog = openDialog(general, R.id.home_page);
        choose(dialog, R.id.r_blank);
        assertEquals("Blank", UC_EPrefrancemanager.getHomePage());
        assertEquals("Blank", text(general, R.id.home_page_text));

        // An empty stored value behaves like an unknown one: no button is checked.
        UC_EPrefrancemanager.editor.putString("home_page", "").commit();
        dialog = openDialog(general, R.id.home_page);
        assertEquals(-1, radios(dialog).getCheckedRadioButtonId());
        choose(dialog, R.id.r_bookmark);
        // r_bookmark stores the word "Bookmarks", and the row shows the same word.
        assertEquals("Bookmarks", UC_EPrefrancemanager.getHomePage());
        assertEquals("Bookmarks", text(general, R.id.home_page_text));
    }

    @Test
    public void userAgentDialogKeepsTheStoredAgentAndDesktopChangesTheWebView() {
        UC_EGeneral_Activity general = open(UC_EGeneral_Activity.class);
        // Captured before any change, so the Mobile case can be compared against the untouched
        // agent string.
        String agent = UC_EBrowser_Activity.webView.getSettings().getUserAgentString();
        choose(openDialog(general, R.id.home_page), R.id.r_webpage);
        // With no agent stored, the dialog preselects Default, and OK stores and shows "Default".
        choose(openDialog(general, R.id.user_agent), 0);
        assertEquals("Default", UC_EPrefrancemanager.getUserAgent());
        assertEquals("Default", text(general, R.id.user_agent_text));

        choose(openDialog(general, R.id.user_agent), R.id.r_mobile);
        assertEquals("Mobile", UC_EPrefrancemanager.getUserAgent());
        // Mobile stores its name but leaves the WebView's agent string as it was.
        assertEquals(agent, UC_EBrowser_Activity.webView.getSettings().getUserAgentString());

        choose(openDialog(general, R.id.user_agent), R.id.r_desktop);
        assertEquals("Desktop", UC_EPrefrancemanager.getUserAgent());
        assertEquals("Desktop", text(general, R.id.user_agent_text));
        // Desktop does rewrite the live WebView's agent string; under this test environment the
        // expected result is "Android".
        assertEquals("Android", UC_EBrowser_Activity.webView.getSettings().getUserAgentString());
        // Reopening preselects the stored Desktop, and OK without a change keeps it.
        Dialog dialog = openDialog(general, R.id.user_agent);
        assertEquals(R.id.r_desktop, radios(dialog).getCheckedRadioButtonId());
        choose(dialog, 0);
        assertEquals("Desktop", UC_EPrefrancemanager.getUserAgent());
    }

    @Test
    public void javaScriptAndImageSwitchesApplyToTheWebViewAtOnce() {
        UC_EGeneral_Activity general = open(UC_EGeneral_Activity.class);
        // Each toggle is one click that flips the switch. The asserts show the starting values:
        // JavaScript on, images not blocked, request data off.
        toggle(general, R.id.enable_java);
        toggle(general, R.id.block_image);
        toggle(general, R.id.request_data);
        assertFalse(UC_EPrefrancemanager.isJavaScriptEnabled());
        // The click must push the new value into the live WebView settings as well as into
        // preferences.
        assertFalse(UC_EBrowser_Activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(UC_EPrefrancemanager.isImageBlocked());
        assertFalse(UC_EBrowser_Activity.webView.getSettings().getLoadsImagesAutomatically());
        assertTrue(UC_EPrefrancemanager.isRequestData());
        // Toggling back restores both WebView settings; request_data stays on.
        toggle(general, R.id.enable_java);
        toggle(general, R.id.block_image);
        assertTrue(UC_EBrowser_Activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(UC_EBrowser_Activity.webView.getSettings().getLoadsImagesAutomatically());
    }

    @Test
    public void textSizeDialogPreviewsAndStoresOnOkOnly() {
        UC_EDisplay_Settings display = open(UC_EDisplay_Settings.class);
        Dialog dialog = openDialog(display, R.id.text_size);
        SeekBar seekBar = dialog.findViewById(R.id.size_seekbar);
        TextView sample = dialog.findViewById(R.id.check);
        // The seek bar starts at the stored size, 16 here.
        assertEquals(16, seekBar.getProgress());
        seekBar.setProgress(30);
        // Moving the bar to 30 resizes the sample at once, before any OK.
        assertEquals(30f, sample.getTextSize(), 0.01f);
        dialog.cancel();
        // Cancel discards the preview; the size is stored as the string "16".
        assertEquals("16", UC_EPrefrancemanager.getTextSize());

        dialog = openDialog(display, R.id.text_size);
        ((SeekBar) dialog.findViewById(R.id.size_seekbar)).setProgress(24);
        // OK stores the progress as text ("24") and also applies it as the WebView's default font
        // size.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("24", UC_EPrefrancemanager.getTextSize());
        assertEquals(24, UC_EBrowser_Activity.webView.getSettings().getDefaultFontSize());
    }

    @Test
    public void addressBarDialogStoresTheCheckedModeOnOk() {
        UC_EAdavance_Activity advance = open(UC_EAdavance_Activity.class);
        // With nothing stored, the row reads "Domain (default)", and OK without a change stores
        // that same label.
        assertEquals("Domain (default)", text(advance, R.id.address_bar_mode_text));
        choose(openDialog(advance, R.id.address_bar_mode), 0);
        assertEquals("Domain (default)", UC_EPrefrancemanager.getAddressBarMode());
        assertEquals("Domain (default)", text(advance, R.id.address_bar_mode_text));

        choose(openDialog(advance, R.id.address_bar_mode), R.id.r_title);
        assertEquals("Title", UC_EPrefrancemanager.getAddressBarMode());
        assertEquals("Title", text(advance, R.id.address_bar_mode_text));

        Dialog dialog = openDialog(advance, R.id.address_bar_mode);
        radios(dialog).check(R.id.r_url);
        // Cancel after checking r_url keeps Title in both storage and the row.
        dialog.cancel();
        assertEquals("Title", UC_EPrefrancemanager.getAddressBarMode());
        assertEquals("Title", text(advance, R.id.address_bar_mode_text));
    }

    @Test
    public void privacyClearsAskFirstAndCancelKeepsEverything() {
        UC_EPrivacy_Activity privacy = open(UC_EPrivacy_Activity.class);
        // One history row and one cookie are put in place, so the negative answers below can be
        // shown to remove nothing.
        privacy.databaseHelper.getWritableDatabase().execSQL(
                "INSERT INTO History (history_name, history_url) VALUES ('a', 'http://a.com/')");
        CookieManager.getInstance().setCookie("http://a.com/", "k=v");
        // Each of the four clear rows asks first; answering negative to all of them must leave the
        // history row, the cookie and the WebView untouched.
        for (int row : new int[]{R.id.clear_cache, R.id.clear_cookie, R.id.clear_history, R.id.clear_web_storage}) {
            answer(privacy, row, DialogInterface.BUTTON_NEGATIVE);
        }
        assertEquals(1, privacy.databaseHelper.getHistory().size());
        assertNotNull(CookieManager.getInstance().getCookie("http://a.com/"));
        assertFalse(web().wasClearCacheCalled() || web().wasClearHistoryCalled());

        answer(privacy, R.id.clear_history, DialogInterface.BUTTON_POSITIVE);
        // Read through the browser's bookmarkDb although the row was inserted through the privacy
        // screen's databaseHelper; the test expects both to see the same History table.
        assertEquals(0, browser.bookmarkDb.getHistory().size());
        assertTrue(web().wasClearHistoryCalled());
        answer(privacy, R.id.clear_cookie, DialogInterface.BUTTON_POSITIVE);
        assertNull(CookieManager.getInstance().getCookie("http://a.com/"));
        answer(privacy, R.id.clear_cache, DialogInterface.BUTTON_POSITIVE);
        // Clearing the cache also clears form data and writes an empty string under the "cache"
        // preference.
        assertTrue(web().wasClearCacheCalled() && web().wasClearFormDataCalled());
        assertEquals("", UC_EPrefrancemanager.preferences.getString("cache", null));

        // Replaces the static webView with a new one, to show that the web-storage clear acts on
        // whichever WebView the field holds at click time.
        WebView other = new WebView(browser);
        UC_EBrowser_Activity.webView = other;
        // The cookie is set again because the clear-cookie step above removed it; this shows that
        // clearing web storage also removes cookies.
        CookieManager.getInstance().setCookie("http://a.com/", "k=v");
        answer(privacy, R.id.clear_web_storage, DialogInterface.BUTTON_POSITIVE);
        assertNull(CookieManager.getInstance().getCookie("http://a.com/"));
        assertTrue(shadowOf(other).wasClearCacheCalled() && shadowOf(other).wasClearHistoryCalled());
    }
}
