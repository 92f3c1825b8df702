/*
 * Closes the find-in-page bar. It hides the find layout, brings back the toolbar, clears the query
 * text and runs an empty search on the shared web view, so earlier matches no longer stay
 * highlighted.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;

public class FindDismissClickListener implements View.OnClickListener {

  public final UC_EBrowser_Activity.BrowserCallbacks host;

  public FindDismissClickListener(final UC_EBrowser_Activity.BrowserCallbacks host) {
    this.host = host;
  }

  @Override public void onClick(View v) {
    host.activity.findLayout.setVisibility(View.GONE);
    host.activity.toolbarLayout.setVisibility(View.VISIBLE);
    host.activity.findQueryText.setText("");
    UC_EBrowser_Activity.webView.findAllAsync("");
  }
}
