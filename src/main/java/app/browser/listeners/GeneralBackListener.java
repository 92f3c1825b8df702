/*
 * Click handler that forwards a tap to the general activity's onBackPressed, so an on-screen
 * button acts like the system back key.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EGeneral_Activity;

public class GeneralBackListener implements View.OnClickListener {
    public final UC_EGeneral_Activity activity;

    public GeneralBackListener(UC_EGeneral_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
