/*
 * Starts the home activity under Robolectric, clicks its two buttons in turn and checks which
 * activity each click launches. Robolectric queues each started intent on the shadow activity, and
 * getNextStartedActivity removes the oldest, so each assertion reads the click just before it.
 */
package com.talrilix.tikkikfastdownloader.webbrowser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Guide.UC_EMainHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UC_EHomeActivityTest {
    @Test
    public void buttonsOpenBrowserAndGuide() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the clicks.
        UC_EHomeActivity home = Robolectric.buildActivity(UC_EHomeActivity.class).setup().get();
        home.findViewById(R.id.open_browser).performClick();
        assertEquals(UC_EBrowser_Activity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The browser intent was already taken off the queue, so the next read sees only this
        // click's intent.
        home.findViewById(R.id.open_guide).performClick();
        assertEquals(UC_EMainHomeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
