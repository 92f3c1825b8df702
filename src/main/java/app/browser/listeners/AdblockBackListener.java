/*
 * Click handler that turns a tap on whatever view it is attached to into the held adblock
 * activity's onBackPressed, so the tap behaves like the system back key.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EAdblock_Activity;

public class AdblockBackListener implements View.OnClickListener {
    public final UC_EAdblock_Activity activity;

    public AdblockBackListener(UC_EAdblock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
