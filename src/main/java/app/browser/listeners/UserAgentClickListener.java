/*
 * Shows a dialog for choosing the browser user agent and applies the choice. The stored setting
 * sets the starting value of selectedOption on the general settings activity, and the radio group
 * keeps that field in step with the user's pick. OK stores the value, shows it in the summary text
 * and sets the shared browser web view's agent string to match.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EGeneral_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class UserAgentClickListener implements View.OnClickListener {

  public final UC_EGeneral_Activity activity;

  public UserAgentClickListener(UC_EGeneral_Activity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    final Dialog dialog = new Dialog(activity, R.style.WideDialog);
    dialog.setContentView(R.layout.ucedialog_useragent);
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
    Button confirm = dialog.findViewById(R.id.ok);
    // A stored value other than Desktop, Default or Mobile matches no case and leaves
    // selectedOption as it was before the dialog opened.
    String userAgent = UC_EPrefrancemanager.getUserAgent();

    // Only a stored "Desktop" preselects a button, the desktop one. A stored "Desktop", "Default"
    // or "Mobile" is put in selectedOption, which the home page dialog shares, so OK keeps it.
    switch (userAgent) {
      case "Desktop":
        activity.selectedOption = "Desktop";
        radioGroup.check(R.id.r_desktop);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton checked = dialog.findViewById(checkedId);
            activity.selectedOption = checked.getText().toString();
          }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            UC_EPrefrancemanager.setUserAgent(activity.selectedOption);
            activity.userAgentText.setText(activity.selectedOption);
            String useragent = activity.selectedOption;
            switch (useragent) {
              case "Mobile":
                dialog.dismiss();
                break;
              case "Default":
                dialog.dismiss();
                break;
              case "Desktop":
                UC_EBrowser_Activity.webView.getSettings().setUserAgentString("Android");
                dialog.dismiss();
                break;
            }
            dialog.dismiss();
          }
        });
        dialog.show();
        break;

      case "Default":
      case "Mobile":
        activity.selectedOption = userAgent;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton checked = dialog.findViewById(checkedId);
            activity.selectedOption = checked.getText().toString();
          }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            UC_EPrefrancemanager.setUserAgent(activity.selectedOption);
            activity.userAgentText.setText(activity.selectedOption);
            String useragent = activity.selectedOption;
            switch (useragent) {
              case "Mobile":
                dialog.dismiss();
                break;
              case "Default":
                dialog.dismiss();
                break;
              case "Desktop":
                UC_EBrowser_Activity.webView.getSettings().setUserAgentString("Android");
                dialog.dismiss();
                break;
            }
            dialog.dismiss();
          }
        });
        dialog.show();
        break;
    }

    // Setting a listener replaces the one set inside the switch. So this radio handler and the OK
    // handler below are the ones in effect, whatever the stored value.
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checked = dialog.findViewById(checkedId);
        // The button label becomes the value, so labels must read exactly Mobile, Default or
        // Desktop for the switch in the OK handler to match.
        activity.selectedOption = checked.getText().toString();
      }
    });

    confirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The preference and the summary are updated before the web view, so they change even when
        // the label matches none of the cases.
        UC_EPrefrancemanager.setUserAgent(activity.selectedOption);
        activity.userAgentText.setText(activity.selectedOption);
        String useragent = activity.selectedOption;
        switch (useragent) {
          case "Mobile":
          case "Default":
            // null brings back the web view's own agent in place of an earlier "Desktop" one.
            UC_EBrowser_Activity.webView.getSettings().setUserAgentString(null);
            dialog.dismiss();
            break;
          case "Desktop":
            // Desktop replaces the agent with a fixed string, which stays until Mobile or Default
            // is confirmed.
            UC_EBrowser_Activity.webView.getSettings().setUserAgentString("Android");
            dialog.dismiss();
            break;
        }
        // Closes the dialog whichever case matched, including when none did.
        dialog.dismiss();
      }
    });
    dialog.show();
  }
}
