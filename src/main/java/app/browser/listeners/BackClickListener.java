/*
 * Click handler that makes any view act as the back key on UC_ESetting_Activity by calling its
 * onBackPressed.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_ESetting_Activity;

public class BackClickListener implements View.OnClickListener {
    public final UC_ESetting_Activity activity;

    public BackClickListener(UC_ESetting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
