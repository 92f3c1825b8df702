/*
 * Applies system window insets to the tab switcher and defines the strip where swipe and pull-down
 * drag gestures are accepted. The switcher is padded by all four insets. The strip spans from the
 * left inset to the display width minus the right inset and starts below the top inset. The insets
 * are returned as received.
 */
package app.browser.listeners;

import android.graphics.RectF;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

import de.mrapp.android.tabswitcher.Layout;
import de.mrapp.android.tabswitcher.PullDownGesture;
import de.mrapp.android.tabswitcher.SwipeGesture;
import de.mrapp.android.util.DisplayUtil;
import de.mrapp.android.util.ThemeUtil;

public class TabInsetsListener implements OnApplyWindowInsetsListener {

  public final UC_EBrowser_Activity activity;

  public TabInsetsListener(final UC_EBrowser_Activity activity) {
    this.activity = activity;
  }

  @Override public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
    int left = insets.getSystemWindowInsetLeft();
    int top = insets.getSystemWindowInsetTop();
    int right = insets.getSystemWindowInsetRight();
    activity.tabSwitcher.setPadding(left, top, right, insets.getSystemWindowInsetBottom());

    float tabContainerTop = top;

    // In tablet layout the strip moves down past the tab container. For example, a top inset of 72
    // px plus a 48 px container starts the strip at 120, and a 56 px action bar size ends it at
    // 176.
    if (activity.tabSwitcher.getLayout() == Layout.TABLET) {
      tabContainerTop +=
          activity.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
    }

    float tabContainerHeight =
        ThemeUtil.getDimensionPixelSize(activity, R.attr.actionBarSize);
    // The right edge is the display width minus the right inset. The height comes from the
    // actionBarSize attribute.
    RectF touchableArea = new RectF(left, tabContainerTop,
        DisplayUtil.getDisplayWidth(activity) - right,
        tabContainerTop + tabContainerHeight);
    activity.tabSwitcher.addDragGesture(
        new SwipeGesture.Builder().setTouchableArea(touchableArea).create());
    activity.tabSwitcher.addDragGesture(
        new PullDownGesture.Builder().setTouchableArea(touchableArea).create());
    return insets;
  }
}
