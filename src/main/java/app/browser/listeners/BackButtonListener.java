/*
 * Forwards a click on the bookmark-settings back control to the activity's onBackPressed, so the
 * control behaves like the system back key.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBookmark_Settings;

public class BackButtonListener implements View.OnClickListener {
    private final UC_EBookmark_Settings settings;

    public BackButtonListener(UC_EBookmark_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.onBackPressed();
    }
}
