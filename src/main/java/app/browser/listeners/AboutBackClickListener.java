/*
 * Closes the about screen by delegating to the activity's own onBackPressed, so a click behaves
 * exactly like the system back key.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EAbout_Activity;

/**
 * Goes back from the about screen when clicked.
 */
public class AboutBackClickListener implements View.OnClickListener {
    public final UC_EAbout_Activity activity;

    public AboutBackClickListener(UC_EAbout_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
