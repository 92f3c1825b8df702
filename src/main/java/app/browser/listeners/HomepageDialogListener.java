/*
 * Shows a dialog for choosing the home page setting and saves the choice. The stored value
 * preselects its radio button, and each pick updates selectedOption on the general settings
 * activity. OK commits that value under home_page, shows it in the activity's summary text and
 * closes the dialog.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EGeneral_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class HomepageDialogListener implements View.OnClickListener {

  public final UC_EGeneral_Activity activity;

  public HomepageDialogListener(UC_EGeneral_Activity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    final Dialog dialog = new Dialog(activity, R.style.WideDialog);
    dialog.setContentView(R.layout.ucedialog_homepage);
    // A transparent window background leaves only the dialog layout's content visible.
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
    Button confirm = dialog.findViewById(R.id.ok);

    // A stored value outside these four checks no button and leaves selectedOption as it was.
    switch (UC_EPrefrancemanager.getHomePage()) {
      case "Default":
        activity.selectedOption = "Default";
        radioGroup.check(R.id.r_default);
        break;
      case "Blank":
        activity.selectedOption = "Blank";
        radioGroup.check(R.id.r_blank);
        break;
      case "Webpage":
        activity.selectedOption = "Webpage";
        radioGroup.check(R.id.r_webpage);
        break;
      case "Bookmarks":
        activity.selectedOption = "Bookmarks";
        radioGroup.check(R.id.r_bookmark);
        break;
    }
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checked = dialog.findViewById(checkedId);
        // The button's label is the value that gets saved, so each label must match one of the
        // four values the switch above reads, for example Blank.
        activity.selectedOption = checked.getText().toString();
      }
    });

    confirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        UC_EPrefrancemanager.editor.putString("home_page", activity.selectedOption);
        // commit writes synchronously, so the value is stored before the summary text is updated.
        UC_EPrefrancemanager.editor.commit();
        activity.homePageText.setText(activity.selectedOption);
        dialog.dismiss();
      }
    });
    dialog.show();
  }
}
