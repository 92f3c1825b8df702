package app.browser.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBookmark_Settings;

public class BookmarkImportListener implements View.OnClickListener {

    public final UC_EBookmark_Settings settings;

    public BookmarkImportListener(UC_EBookmark_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        // The picker itself needs no storage permission. Before Android 11 it opens only when write
        // permission is already granted; otherwise both storage permissions are requested with
        // code 102, and this tap opens nothing. From Android 11 that permission no longer applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || ContextCompat.checkSelfPermission(settings, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            // Request code 100 identifies the picked file when the result comes back.
            settings.startActivityForResult(intent, 100);
        } else {
            ActivityCompat.requestPermissions(settings, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
        }
    }
}
