/*
 * Click listener that closes the dialog passed to its constructor each time it is tapped.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

/**
 * Cancel button of the incognito find dialog: closes the dialog.
 */
public class FindDialogCancelListener implements View.OnClickListener {
    public final UC_EIncognito_Activity activity;
    public final Dialog dialog;

    public FindDialogCancelListener(UC_EIncognito_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss() also runs the dialog's dismiss listener, if one is set.
        dialog.dismiss();
    }
}
