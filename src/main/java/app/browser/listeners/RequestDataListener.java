/*
 * Stores the switch state under the "request_data" preference with a synchronous commit. Unlike
 * the other switches, it changes no WebView setting, and the activity argument is ignored.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EGeneral_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class RequestDataListener implements CompoundButton.OnCheckedChangeListener  {
   public  RequestDataListener(UC_EGeneral_Activity activity){
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UC_EPrefrancemanager.editor.putBoolean("request_data", isChecked);
        UC_EPrefrancemanager.editor.commit();
    }
}
