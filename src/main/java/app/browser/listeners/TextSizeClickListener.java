/*
 * Shows a dialog with a slider for the browser's default font size. The stored "text_size" string
 * seeds both the preview text and settings.textSize, and the slider updates both as it moves. OK
 * saves the value and applies it to the shared browser WebView. settings.textSize carries the
 * value between the slider and the OK handler.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EDisplay_Settings;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class TextSizeClickListener implements View.OnClickListener {
    public final UC_EDisplay_Settings settings;

    public TextSizeClickListener(UC_EDisplay_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(settings, R.style.WideDialog);
        dialog.setContentView(R.layout.ucedialog_textsize);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        SeekBar sizeSeekBar = dialog.findViewById(R.id.size_seekbar);
        final TextView previewText = dialog.findViewById(R.id.check);

        // Integer.parseInt throws NumberFormatException if the stored size is not a whole number,
        // so the preference must hold digits such as "16".
        previewText.setTextSize(Integer.parseInt(UC_EPrefrancemanager.getTextSize()));
        settings.textSize = (Integer.parseInt(UC_EPrefrancemanager.getTextSize()));

        // The slider listener is attached after this call, so setting the start position does not
        // fire onProgressChanged.
        sizeSeekBar.setProgress(settings.textSize);
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                previewText.setTextSize(progress);
                // The field changes at once but is only saved on OK; closing the dialog another
                // way leaves the stored preference unchanged.
                settings.textSize = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        Button okButton = dialog.findViewById(R.id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored as a string to match the parseInt read above: progress 18 is saved as
                // "18" and the WebView default font becomes 18.
                UC_EPrefrancemanager.editor.putString("text_size", String.valueOf(settings.textSize));
                UC_EPrefrancemanager.editor.commit();
                UC_EBrowser_Activity.webView.getSettings().setDefaultFontSize(settings.textSize);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
