/*
 * Adds a new browser tab when the button is tapped. The tab is built from the current count, so 2
 * open tabs give createTab(2), and it is then inserted first, at index 0, with the activity's
 * decorator animation.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.Tab;

public class NewTabButtonListener implements View.OnClickListener {

  public final UC_EBrowser_Activity activity;

  public NewTabButtonListener(final UC_EBrowser_Activity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    final int count = activity.tabSwitcher.getCount();
    final Tab tab = activity.createTab(count);
    final Animation decorator = activity.createDecorator();
    activity.tabSwitcher.addTab(tab, 0,
            decorator);
  }
}
