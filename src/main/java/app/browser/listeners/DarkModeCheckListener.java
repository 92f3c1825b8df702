/*
 * Saves a switch's checked state as the "black_status" preference each time it changes. commit
 * writes synchronously, so the value is stored before the handler returns; the settings screen
 * passed in is not kept.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EDisplay_Settings;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class DarkModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public DarkModeCheckListener(UC_EDisplay_Settings settings) {

    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        UC_EPrefrancemanager.editor.putBoolean("black_status", isChecked);
        UC_EPrefrancemanager.editor.commit();
    }
}
