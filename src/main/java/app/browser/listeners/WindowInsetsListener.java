/*
 * Applies system window insets to the incognito tab switcher. The insets become its padding, and a
 * touch area one action bar high, just below the top inset, is handed to new swipe and pull-down
 * drag gestures. On the tablet layout the area starts lower by the tab container's height. The
 * insets are returned unchanged, so other views still receive them.
 */
package app.browser.listeners;

import android.graphics.RectF;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

import de.mrapp.android.tabswitcher.Layout;
import de.mrapp.android.tabswitcher.PullDownGesture;
import de.mrapp.android.tabswitcher.SwipeGesture;
import de.mrapp.android.util.DisplayUtil;
import de.mrapp.android.util.ThemeUtil;

public class WindowInsetsListener implements OnApplyWindowInsetsListener {

    public final UC_EIncognito_Activity activity;

    public WindowInsetsListener(final UC_EIncognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int left = insets.getSystemWindowInsetLeft();
        int top = insets.getSystemWindowInsetTop();
        int right = insets.getSystemWindowInsetRight();
        int bottom = insets.getSystemWindowInsetBottom();
        activity.tabSwitcher.setPadding(left, top, right, bottom);
        // This is a float so the tablet offset can be added before the RectF is built.
        float areaTop = top;

        if (activity.tabSwitcher.getLayout() == Layout.TABLET) {
            areaTop += activity.getResources()
                    .getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }

        // For example, with insets left 0, top 24 and right 0, a display width of 1080 and an
        // action bar of 56 pixels, the phone layout gives the area (0, 24, 1080, 80).
        RectF area = new RectF(left, areaTop,
                DisplayUtil.getDisplayWidth(activity) - right,
                areaTop + ThemeUtil.getDimensionPixelSize(activity, R.attr.actionBarSize));
        // A new drag gesture is added with the area on every inset pass.
        activity.tabSwitcher.addDragGesture(new SwipeGesture.Builder().setTouchableArea(area).create());
        activity.tabSwitcher.addDragGesture(new PullDownGesture.Builder().setTouchableArea(area).create());
        return insets;
    }
}
