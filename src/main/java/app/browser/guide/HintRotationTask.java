package app.browser.guide;

import android.content.Intent;

import com.talrilix.tikkikfastdownloader.webbrowser.FB_Google_Intertitial;
import com.talrilix.tikkikfastdownloader.webbrowser.Guide.UC_EGuideTipsActivity;
import com.talrilix.tikkikfastdownloader.webbrowser.Guide.UC_EMainActivitynew;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task of btn1 / btn3: runs on the Timer's thread and waits for the interstitial of
 * FB_Google_Intertitial to be over; then it stops its timer and opens the tip screen on the UI
 * thread, once.
 */
public class HintRotationTask extends TimerTask {
    public final UC_EMainActivitynew activity;
    public final Timer timer;
    private boolean opened;

    public HintRotationTask(UC_EMainActivitynew activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (opened || !FB_Google_Intertitial.adOver) {
            return;
        }
        opened = true;
        timer.cancel();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, UC_EGuideTipsActivity.class));
            }
        });
    }
}
