/*
 * Saves a switch's checked state as the "cookies" boolean preference through the shared editor;
 * the activity passed in is not kept.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EAdavance_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class CookiesToggleListener implements CompoundButton.OnCheckedChangeListener {
    public CookiesToggleListener(UC_EAdavance_Activity activity) {}
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                /* set cookies prefrence */
        UC_EPrefrancemanager.editor.putBoolean("cookies", isChecked);
        // commit writes synchronously, so the value is stored before the callback returns.
        UC_EPrefrancemanager.editor.commit();
    }
}
