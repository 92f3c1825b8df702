/*
 * Stores a switch's checked state as the shared "adblock" boolean preference each time it changes.
 * The constructor takes the activity but keeps nothing from it.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EAdblock_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class AdblockToggleListener implements CompoundButton.OnCheckedChangeListener {

    public AdblockToggleListener(UC_EAdblock_Activity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UC_EPrefrancemanager.editor.putBoolean("adblock", isChecked);
        // commit writes synchronously, so the value is saved before the handler returns.
        UC_EPrefrancemanager.editor.commit();
    }
}
