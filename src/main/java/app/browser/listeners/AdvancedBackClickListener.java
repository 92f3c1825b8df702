/*
 * Hands a click on a back control to the activity's own back handling, so the on-screen button
 * acts the same as the system back key.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EAdavance_Activity;

public class AdvancedBackClickListener implements View.OnClickListener {
    public final UC_EAdavance_Activity activity;
    public AdvancedBackClickListener(UC_EAdavance_Activity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
