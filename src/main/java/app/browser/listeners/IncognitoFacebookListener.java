/*
 * Loads the Facebook home page in the incognito activity's shared static web view; the callbacks
 * given to the constructor are not kept.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

public class IncognitoFacebookListener implements View.OnClickListener {


  public IncognitoFacebookListener(final UC_EIncognito_Activity.IncognitoCallbacks callbacks) {
  }

  @Override public void onClick(View v) {
    UC_EIncognito_Activity.webView.loadUrl("https://www.facebook.com/");
  }
}
