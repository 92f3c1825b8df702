/*
 * Checks on the paused main looper that the splash screen starts nothing within two seconds. After
 * one more second it must start UC_EHomeActivity and finish.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talrilix.tikkikfastdownloader.webbrowser.UC_EHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UC_ESplash_ActivityTest {
    @Test
    public void opensHomeHubAfterThreeSecondsAndCloses() {
        UC_ESplash_Activity splash = Robolectric.buildActivity(UC_ESplash_Activity.class).setup().get();
        // Robolectric's paused looper only moves on through idleFor, so the delay passes in
        // virtual time, not real time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Nothing started at the two-second mark shows that the delay is longer than two seconds.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(UC_EHomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash must finish, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }
}
