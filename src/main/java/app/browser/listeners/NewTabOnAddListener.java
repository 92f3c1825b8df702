package app.browser.listeners;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

import de.mrapp.android.tabswitcher.AddTabButtonListener;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public class NewTabOnAddListener implements AddTabButtonListener {

  public final UC_EBrowser_Activity activity;

  public NewTabOnAddListener(UC_EBrowser_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onAddTab(final TabSwitcher tabSwitcher) {
    // Builds the tab from the current count, e.g. count 2 gives createTab(2), then hands it to addTab.
    final Tab tab = activity.createTab(tabSwitcher.getCount());
    tabSwitcher.addTab(tab, 0);
  }
}
