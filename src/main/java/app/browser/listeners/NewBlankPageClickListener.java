/*
 * Opens the host's URL entry fragment with an empty address, giving the user a blank field to type
 * a new page to load.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

import app.browser.fragments.LoadUrlAction;

public class NewBlankPageClickListener implements View.OnClickListener {

  public final UC_EBrowser_Activity.BrowserCallbacks host;

  public NewBlankPageClickListener(final UC_EBrowser_Activity.BrowserCallbacks host) {
    this.host = host;
  }

  @Override public void onClick(View v) {
    host.activity.showFragment(new LoadUrlAction("", 0, host.activity));
  }
}
