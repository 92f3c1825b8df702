/*
 * Checks the settings hub, each screen's back arrow and banner, the stored state the screens show,
 * and the switches that store new values on click. Its static helpers are shared with
 * UC_ESettingsDialogsTest. `open` builds a screen, optionally from a given intent, and drains the
 * main looper; `clickBackArrow` searches the window for the toolbar and clicks its image buttons;
 * `toggle`, `checked` and `text` click or read a view by id. Every test starts by building the
 * browser activity before any settings screen opens.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The settings hub, each screen's back arrow, banner and shown state, and the plain switches. */
@RunWith(RobolectricTestRunner.class)
public class UC_ESettingsScreensTest {

    @Before
    public void openBrowser() {
        // Built only for its side effects; the instance is not kept.
        Robolectric.buildActivity(UC_EBrowser_Activity.class).setup();
    }

    /**
     * setup() runs create through resume, and idling afterwards runs whatever the screen posted to
     * the main looper, so callers see the settled layout.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /**
     * Clicks every ImageButton child of the first toolbar found; a Toolbar's navigation (back)
     * icon is such a child. The activity is expected to have a toolbar.
     */
    static void clickBackArrow(Activity activity) {
        ViewGroup toolbar = findToolbar(activity.getWindow().getDecorView());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Depth-first search from the given view, returning the first Toolbar in child order, or null
     * when the tree holds none.
     */
    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = findToolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A plain click, so the switch flips and its listener runs as it would for a user.
     */
    static void toggle(Activity activity, int switchId) {
        activity.findViewById(switchId).performClick();
    }

    static boolean checked(Activity activity, int switchId) {
        return ((CompoundButton) activity.findViewById(switchId)).isChecked();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsRowsOpenEachScreenWithItsBannerAndBackArrow() {
        UC_ESetting_Activity settings = open(UC_ESetting_Activity.class);
        // The hub itself shows one banner in its nativeAdLayout.
        assertEquals(1, settings.nativeAdLayout.getChildCount());
        // rows and screens are parallel arrays: the row at index i must start the screen at index
        // i.
        int[] rows = {R.id.general, R.id.privacy, R.id.display, R.id.bookmark, R.id.ad_block, R.id.advance, R.id.about};
        Class<?>[] screens = {UC_EGeneral_Activity.class, UC_EPrivacy_Activity.class, UC_EDisplay_Settings.class,
                UC_EBookmark_Settings.class, UC_EAdblock_Activity.class, UC_EAdavance_Activity.class, UC_EAbout_Activity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // Under Robolectric the click only records the intent; the screen is then built from
            // that same intent, so its extras match.
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<? extends Activity>) screens[i], intent);
            View banner = screen.findViewById(R.id.native_ad_containerbanner);
            // Only the Bookmark, Advance and About screens carry a banner; a missing container and
            // an empty one both count as 0.
            boolean hasAd = rows[i] == R.id.bookmark || rows[i] == R.id.advance || rows[i] == R.id.about;
            assertEquals(screens[i].getSimpleName(), hasAd ? 1 : 0, banner == null ? 0 : ((ViewGroup) banner).getChildCount());
            clickBackArrow(screen);
            // The back arrow must finish every screen, including the hub itself afterwards.
            assertTrue(screens[i].getSimpleName(), screen.isFinishing());
        }
        clickBackArrow(settings);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void screensShowTheStoredStateAndSwitchesStoreTheirs() {
        // One value per setting is written before any screen opens, so each screen must read
        // storage when it is built; the dark_mode switch is expected to follow the black_status
        // key.
        UC_EPrefrancemanager.editor.putString("search_engine", "Bing").putString("home_page", "Blank")
                .putString("user_agent", "Mobile").putString("address_bar", "Title")
                .putBoolean("enable_java", false).putBoolean("block_image", true).putBoolean("request_data", true)
                .putBoolean("cookie_exit", true).putBoolean("history_exit", true).putBoolean("black_status", true)
                .putBoolean("full_screen", true).putBoolean("adblock", false).putBoolean("cookies", false)
                .putBoolean("allow_site", false).putBoolean("hide_status", true).commit();
        UC_EGeneral_Activity general = open(UC_EGeneral_Activity.class);
        assertEquals("Bing", text(general, R.id.search_engine_text));
        assertEquals("Blank", text(general, R.id.home_page_text));
        assertEquals("Mobile", text(general, R.id.user_agent_text));
        assertFalse(checked(general, R.id.enable_java));
        assertTrue(checked(general, R.id.block_image) && checked(general, R.id.request_data));
        // Switches store their new value as soon as they are clicked, with no OK step.
        toggle(general, R.id.request_data);
        assertFalse(UC_EPrefrancemanager.isRequestData());

        UC_EPrivacy_Activity privacy = open(UC_EPrivacy_Activity.class);
        assertTrue(checked(privacy, R.id.cookie_exit) && checked(privacy, R.id.history_exit));
        toggle(privacy, R.id.cookie_exit);
        toggle(privacy, R.id.history_exit);
        assertFalse(UC_EPrefrancemanager.isCookieExit() || UC_EPrefrancemanager.isHistoryExit());

        UC_EDisplay_Settings display = open(UC_EDisplay_Settings.class);
        assertTrue(checked(display, R.id.dark_mode) && checked(display, R.id.full_screen) && checked(display, R.id.hide_status));
        toggle(display, R.id.dark_mode);
        toggle(display, R.id.full_screen);
        toggle(display, R.id.hide_status);
        assertFalse(UC_EPrefrancemanager.isDarkMode() || UC_EPrefrancemanager.isFullScreen() || UC_EPrefrancemanager.isHideStatus());

        UC_EAdblock_Activity adblock = open(UC_EAdblock_Activity.class);
        assertFalse(checked(adblock, R.id.adblock));
        toggle(adblock, R.id.adblock);
        assertTrue(UC_EPrefrancemanager.isAdBlockEnabled());

        UC_EAdavance_Activity advance = open(UC_EAdavance_Activity.class);
        assertEquals("Title", text(advance, R.id.address_bar_mode_text));
        assertFalse(checked(advance, R.id.cookies) || checked(advance, R.id.allow_site));
        toggle(advance, R.id.cookies);
        toggle(advance, R.id.allow_site);
        assertTrue(UC_EPrefrancemanager.isCookiesEnabled() && UC_EPrefrancemanager.isAllowSite());
    }

    @Test
    public void aboutShowsNameAndVersionAndDownloadsListsTheDownloadFolder() throws Exception {
        UC_EAbout_Activity about = open(UC_EAbout_Activity.class);
        assertEquals("Fast Browser", text(about, R.id.app_name_text));
        assertEquals("Version 1.0", text(about, R.id.version_text));

        // The download folder and one file in it are created before the screen opens, so the list
        // is filled from the folder's contents when the screen is built.
        File folder = new File(UC_EPrefrancemanager.getDownloadPath());
        folder.mkdirs();
        new File(folder, "page.pdf").createNewFile();
        UC_EDownload_Activity downloads = open(UC_EDownload_Activity.class);
        ListView list = downloads.findViewById(R.id.download_list);
        assertEquals(1, list.getAdapter().getCount());
        // The adapter's items are bare file names, not full paths.
        assertEquals("page.pdf", list.getAdapter().getItem(0));
        // The downloads screen shows one banner.
        assertEquals(1, downloads.nativeAdLayout.getChildCount());
        clickBackArrow(downloads);
        assertTrue(downloads.isFinishing());
    }
}
