/*
 * Opens a dialog for choosing how the address bar shows a page. The user picks a radio button, and
 * OK saves its label as the address bar mode and shows it on the activity. The chosen label is
 * held in activity.addressBarMode between these two steps. OK therefore stores whatever was last
 * checked, or the activity's earlier value when nothing was checked. The stored strings "URL",
 * "Domain (default)" and "Title" are the ones the browser screens switch on.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EAdavance_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class AdvanceUrlDialogListener implements View.OnClickListener {
    public final UC_EAdavance_Activity activity;

    public AdvanceUrlDialogListener(UC_EAdavance_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(activity, R.style.WideDialog);
        dialog.setContentView(R.layout.ucedialog_url_box);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
        Button ok = dialog.findViewById(R.id.ok);

        // Each case wires the same two listeners; a mode string that matches none of the three
        // goes straight to the wiring after the switch.
        switch (UC_EPrefrancemanager.getAddressBarMode()) {
            case "URL":
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkId) {
                        RadioButton radio = dialog.findViewById(checkId);
                        // The radio label itself is the value saved, so the labels in the layout
                        // must match the mode strings checked elsewhere, such as "Title".
                        activity.addressBarMode = radio.getText().toString();
                    }
                });

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Persists first and then updates the activity's label, so the label shows
                        // the value just saved.
                        UC_EPrefrancemanager.setAddressBarMode(activity.addressBarMode);
                        activity.addressBarModeText.setText(activity.addressBarMode);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case "Domain (default)":
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkId) {
                        RadioButton radio = dialog.findViewById(checkId);
                        activity.addressBarMode = radio.getText().toString();
                    }
                });

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UC_EPrefrancemanager.setAddressBarMode(activity.addressBarMode);
                        activity.addressBarModeText.setText(activity.addressBarMode);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case "Title":
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkId) {
                        RadioButton radio = dialog.findViewById(checkId);
                        activity.addressBarMode = radio.getText().toString();
                    }
                });

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UC_EPrefrancemanager.setAddressBarMode(activity.addressBarMode);
                        activity.addressBarModeText.setText(activity.addressBarMode);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
        // These calls replace the listeners set in the switch, because a view keeps only one
        // listener of each kind, so these are the ones in effect for every mode.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                RadioButton radio = dialog.findViewById(checkId);
                activity.addressBarMode = radio.getText().toString();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UC_EPrefrancemanager.setAddressBarMode(activity.addressBarMode);
                activity.addressBarModeText.setText(activity.addressBarMode);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
