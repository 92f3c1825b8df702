package app.browser.listeners;

import android.graphics.RectF;
import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

public class TabInsetsListener implements b.h.l.k {

  public final UC_EBrowser_Activity activity;

  public TabInsetsListener(final UC_EBrowser_Activity activity) {
    this.activity = activity;
  }

  /**
   * Uses window insets as tab switcher padding, then derives the tab container margin from them.
   * The insets are returned unconsumed.
   */
  @Override public b.h.l.w a(final View view, final b.h.l.w insets) {
    int left = insets.b();
    int top = insets.d();
    int right = insets.c();
    activity.tabSwitcher.setPadding(left, top, right, insets.a());

    float tabContainerTop = top;

    // In the TABLET layout the container top moves down by tablet_tab_container_height, e.g. 24 +
    // 48 = 72 px.
    if (activity.tabSwitcher.getLayout() == d.a.a.a.e_2.TABLET) {
      tabContainerTop +=
          activity.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
    }

    float tabContainerHeight =
        c.c.a.a.b.k.d_2.U(activity, R.attr.actionBarSize);
    // The right edge is V(activity) minus the right inset. The height comes from the actionBarSize
    // attribute.
    RectF tabContainerMargin = new RectF(left, tabContainerTop,
        c.c.a.a.b.k.d_2.V(activity) - right,
        tabContainerTop + tabContainerHeight);
    d.a.b.b_2.a(-1, -1, "The threshold must be at least -1");
    activity.tabSwitcher.l(
        new d.a.a.a.t(-1, tabContainerMargin, -1L, null));
    d.a.b.b_2.a(-1, -1, "The threshold must be at least -1");
    activity.tabSwitcher.l(
        new d.a.a.a.h(-1, tabContainerMargin, null));
    return insets;
  }
}
