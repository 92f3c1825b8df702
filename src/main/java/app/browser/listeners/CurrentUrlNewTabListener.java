/*
 * Opens the URL entry fragment prefilled with the shared web view's current address, or with an
 * empty string when getUrl returns null, such as before any page has loaded.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

import app.browser.fragments.LoadUrlAction;

public class CurrentUrlNewTabListener implements View.OnClickListener {

  public final UC_EBrowser_Activity.BrowserCallbacks host;

  public CurrentUrlNewTabListener(final UC_EBrowser_Activity.BrowserCallbacks host) {
    this.host = host;
  }

  @Override public void onClick(View v) {
        final String url=UC_EBrowser_Activity.webView.getUrl();

        if (url != null)
            host.activity.showFragment(new LoadUrlAction(UC_EBrowser_Activity.webView.getUrl(), 0, host.activity));
        else
            host.activity.showFragment(new LoadUrlAction("",0,host.activity));
  }
}
