/*
 * A launcher screen whose two buttons share one click handler. The handler picks the screen to
 * start by the clicked view's id.
 */
package com.talrilix.tikkikfastdownloader.webbrowser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Guide.UC_EMainHomeActivity;

/**
 * The app's hub, opened by the splash: one button opens the browser, the other the guide.
 */
public class UC_EHomeActivity extends AppCompatActivity implements View.OnClickListener {
    public Button browserButton, guideButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_home);
        browserButton = findViewById(R.id.open_browser);
        guideButton = findViewById(R.id.open_guide);
        browserButton.setOnClickListener(this);
        guideButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in onCreate reach here. Any other id matches no case and
        // does nothing.
        switch (v.getId()) {
            case R.id.open_browser:
                startActivity(new Intent(this, UC_EBrowser_Activity.class));
                break;
            case R.id.open_guide:
                startActivity(new Intent(this, UC_EMainHomeActivity.class));
                break;
        }
    }
}
