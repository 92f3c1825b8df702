/*
 * Follows the guide flow for the fifth category. The home screen's categories container holds the
 * category buttons. Clicking the button at index 4 records that index in the static
 * selectedCategory and starts the hints screen. On that screen each of the four hint lines is
 * followed by its "Open tip" button. The tests check the hint texts and banners, and that the
 * second tip button shows a spinner, logs the interstitial and opens tip 2. They also check that
 * the first tip button starts the tip screen exactly once.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Guide;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talrilix.tikkikfastdownloader.webbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Category P is the fifth (4): its hints and tips are its own. */
@RunWith(RobolectricTestRunner.class)
public class GuideFlowTest {
    /**
     * Hint line ids in order; index i holds hint i+1.
     */
    private static final int[] LINES = {R.id.text, R.id.text1, R.id.text2, R.id.text3};

    private static UC_EMainActivitynew openHintsOfP() {
        UC_EMainHomeActivity home = Robolectric.buildActivity(UC_EMainHomeActivity.class).setup().get();
        // Index 4 is the fifth child, labelled "Guide P".
        Button p = (Button) home.categories.getChildAt(4);
        assertEquals("Guide P", p.getText().toString());
        p.performClick();
        assertEquals(4, UC_EMainHomeActivity.selectedCategory);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UC_EMainActivitynew.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, so its extras reach the hints screen.
        UC_EMainActivitynew hints = Robolectric.buildActivity(UC_EMainActivitynew.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        return hints;
    }

    /** The "Open tip" button under hint line i (0 to 3). */
    private static View tipButton(UC_EMainActivitynew hints, int i) {
        // Relies on layout: each tip button must be the next sibling of its hint line in the same
        // parent.
        View line = hints.findViewById(LINES[i]);
        ViewGroup rows = (ViewGroup) line.getParent();
        return rows.getChildAt(rows.indexOfChild(line) + 1);
    }

    @Test
    public void categoryShowsItsOwnHintsAndBanners() {
        UC_EMainActivitynew hints = openHintsOfP();
        for (int i = 0; i < 4; i++) {
            assertEquals("Guide P, hint " + (i + 1), ((TextView) hints.findViewById(LINES[i])).getText().toString());
        }
        assertEquals(1, hints.nativeAdLayout.getChildCount());
        assertEquals(1, hints.secondNativeAdLayout.getChildCount());
    }

    @Test
    public void btn2ShowsSpinnerThenTipTwoOfTheCategory() {
        UC_EMainActivitynew hints = openHintsOfP();
        tipButton(hints, 1).performClick();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        // Idling runs the posted work, which must close the spinner and start the tip screen.
        shadowOf(getMainLooper()).idle();
        assertFalse(spinner.isShowing());
        // The interstitial message must be the second "adslog" entry, at index 1; one earlier
        // entry is logged first.
        assertEquals("Interstitial ad displayed.", ShadowLog.getLogsForTag("adslog").get(1).msg);
        Intent next = shadowOf(hints).getNextStartedActivity();
        assertEquals(UC_EGuideTipsActivity.class.getName(), next.getComponent().getClassName());

        UC_EGuideTipsActivity tips = Robolectric.buildActivity(UC_EGuideTipsActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        // Button index 1 leads to "tip 2", so the shown tip numbers are one-based.
        assertEquals("Guide P, tip 2", tips.tipText.getText().toString());
        assertEquals(1, tips.nativeAdLayout.getChildCount());
        assertEquals(1, tips.secondNativeAdLayout.getChildCount());
    }

    @Test
    public void btn1OpensTipScreenOnceAfterTheInterstitial() throws Exception {
        UC_EMainActivitynew hints = openHintsOfP();
        tipButton(hints, 0).performClick();
        Intent next = null;
        // Polls up to 200 times, idling the looper and sleeping 10 ms between tries, about two
        // seconds of real time, because here the start only happens once real time has passed.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
            next = shadowOf(hints).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(UC_EGuideTipsActivity.class.getName(), next.getComponent().getClassName());
        // A further real wait and idle, after which no second start may be queued.
        Thread.sleep(50);
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(hints).getNextStartedActivity());
    }
}
