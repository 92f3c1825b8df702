/*
 * Opens a dialog in the general settings activity for choosing the search engine. The stored
 * preference preselects its radio button and seeds activity.searchEngine. Each check change copies
 * the chosen button's label into that field. OK writes the field to the search_engine preference,
 * shows it in searchEngineText and closes the dialog.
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

public class SearchEngineDialogListener implements View.OnClickListener {
    public final UC_EGeneral_Activity activity;

   
    public SearchEngineDialogListener(UC_EGeneral_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity, R.style.WideDialog);
        dialog.setContentView(R.layout.ucedialog_serachengine);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
        Button ok = dialog.findViewById(R.id.ok);

        int searchengine;

        // Unknown stored values map to 65535, which no case handles. No button is then checked and
        // activity.searchEngine keeps its earlier value, so pressing OK without a choice saves
        // that earlier value.
        switch (UC_EPrefrancemanager.getSearchEngine()) {
            case "Google":
                searchengine = 0;
                break;
            case "Bing":
                searchengine = 1;
                break;
            case "Yahoo":
                searchengine = 2;
                break;
            case "Ask":
                searchengine = 3;
                break;
            default:
                searchengine = 65535;
        }

        switch (searchengine) {
            case 0:
                activity.searchEngine = "Google";
                // The change listener is attached only after this switch, so preselecting a button
                // here does not pass through onCheckedChanged.
                radioGroup.check(R.id.r_google);
                break;
            case 1:
                activity.searchEngine = "Bing";
                radioGroup.check(R.id.r_bing);
                break;
            case 2:
                activity.searchEngine = "Yahoo";
                radioGroup.check(R.id.r_yahoo);
                break;
            case 3:
                activity.searchEngine = "Ask";
                radioGroup.check(R.id.r_ask);
                break;
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton radioButton = dialog.findViewById(checkedId);
                // The saved value is the radio button's visible text, so the layout labels must
                // equal the strings the preference switch above expects, such as Google, or they
                // will map to 65535 next time.
                activity.searchEngine = radioButton.getText().toString();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UC_EPrefrancemanager.editor.putString("search_engine", activity.searchEngine);
                // commit() writes synchronously. The preference changes only on OK, so closing the
                // dialog another way leaves it as stored, even though activity.searchEngine may
                // already hold a new label.
                UC_EPrefrancemanager.editor.commit();
                activity.searchEngineText.setText(activity.searchEngine);
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
