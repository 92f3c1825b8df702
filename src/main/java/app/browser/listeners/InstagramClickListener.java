/*
 * Loads one fixed web page into the incognito activity's shared static webView each time the view
 * is clicked.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

public class InstagramClickListener implements View.OnClickListener {

   
    public InstagramClickListener(UC_EIncognito_Activity.IncognitoCallbacks owner) {
        
    }

    @Override
    public void onClick(View v) {
        UC_EIncognito_Activity.webView.loadUrl("https://www.instagram.com/?hl=en");
    }
}
