/*
 * Runs an in-page search on the incognito screen's static web view from the find dialog. It then
 * swaps the toolbar for the find bar, shows the keyword there and dismisses the dialog.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;

/**
 * Finds the keyword entered in the find dialog on the incognito page and shows the find bar.
 */
public class FindDialogSearchListener implements View.OnClickListener {
    public final UC_EIncognito_Activity activity;
    public final EditText searchText;
    public final Dialog findDialog;

    public FindDialogSearchListener(UC_EIncognito_Activity activity, EditText searchText, Dialog findDialog) {
        this.activity = activity;
        this.searchText = searchText;
        this.findDialog = findDialog;
    }

    @Override
    public void onClick(View v) {
        String keyword = searchText.getText().toString().trim();
        // The keyword is checked after trimming, so one made only of spaces counts as empty. In
        // that case the toast is shown and the dialog stays open for another try.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(activity, "Enter search keyword!", Toast.LENGTH_SHORT).show();
        } else {
            UC_EIncognito_Activity.webView.findNext(true);
            UC_EIncognito_Activity.webView.findAllAsync(keyword);
            activity.findLayout.setVisibility(View.VISIBLE);
            activity.toolbarLayout.setVisibility(View.GONE);
            activity.findQueryText.setText(keyword);
            findDialog.dismiss();
        }
    }
}
