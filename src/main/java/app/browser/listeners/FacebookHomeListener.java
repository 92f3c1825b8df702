/*
 * Loads the Facebook home page in the browser's shared static web view; the callbacks passed to
 * the constructor are not kept.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class FacebookHomeListener implements View.OnClickListener {


  public FacebookHomeListener(final UC_EBrowser_Activity.BrowserCallbacks callbacks) {
  }

  @Override public void onClick(View v) {
    UC_EBrowser_Activity.webView.loadUrl("https://www.facebook.com/");
  }
}
