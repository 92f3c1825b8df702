/*
 * Splash screen that initialises the Audience Network SDK and sets its options. After three
 * seconds it opens UC_EHomeActivity and finishes itself, so back does not return to it.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.UC_EHomeActivity;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import java.util.TimerTask;

public class UC_ESplash_Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_splash);
        AudienceNetworkAds.initialize(this);
        // If the SDK reports that this is its own ad process, setup stops here and no navigation
        // is scheduled.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
        AdSettings.setMultiprocessSupportMode(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        // The TimerTask is used only as a Runnable. The Handler is created on the main thread in
        // onCreate, so it runs the task there 3000 ms later.
        new Handler().postDelayed(new TimerTask() {
            @Override
            public void run() {
                startActivity(new Intent(UC_ESplash_Activity.this, UC_EHomeActivity.class));
                finish();
            }
        },3000);

    }
}
