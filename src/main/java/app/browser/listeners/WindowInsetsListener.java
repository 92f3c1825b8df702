package app.browser.listeners;

import android.graphics.RectF;
import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

/**
 * Applies the insets as tab switcher padding and rebuilds the toolbar area from them.
 */
public class WindowInsetsListener implements b.h.l.k {

    public final UC_EIncognito_Activity activity;

    public WindowInsetsListener(final UC_EIncognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public b.h.l.w a(View v, b.h.l.w insets) {
        int left = insets.b();
        int top = insets.d();
        int right = insets.c();
        int bottom = insets.a();
        activity.tabSwitcher.setPadding(left, top, right, bottom);
        float actionBarHeight = top;

        // On the tablet layout the area starts below the tab container; e.g. a 24 px top inset
        // plus a 56 px container gives 80.
        if (activity.tabSwitcher.getLayout() == d.a.a.a.e_2.TABLET) {
            actionBarHeight += activity.getResources()
                    .getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }

        RectF area = new RectF(left, actionBarHeight,
                c.c.a.a.b.k.d_2.V(activity) - right,
                actionBarHeight + c.c.a.a.b.k.d_2.U(activity, R.attr.actionBarSize));
        // Validate the visibility threshold before each listener is attached
        d.a.b.b_2.a(-1, -1, "The threshold must be at least -1");
        // A new listener is registered with the area on every inset pass.
        activity.tabSwitcher.l(new d.a.a.a.t(-1, area, -1L, null));
        d.a.b.b_2.a(-1, -1, "The threshold must be at least -1");
        activity.tabSwitcher.l(new d.a.a.a.h(-1, area, null));
        return insets;
    }
}
