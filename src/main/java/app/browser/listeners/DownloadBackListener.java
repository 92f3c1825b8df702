/*
 * Click handler that forwards a tap to the download activity's onBackPressed, giving an on-screen
 * button the same effect as the system back key.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EDownload_Activity;

public class DownloadBackListener implements View.OnClickListener {
    public final UC_EDownload_Activity activity;

    public DownloadBackListener(UC_EDownload_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
