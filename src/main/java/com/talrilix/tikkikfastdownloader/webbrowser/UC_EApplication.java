package com.talrilix.tikkikfastdownloader.webbrowser;

import android.app.Application;

import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

/** Sets up the app's preferences before any screen uses them. */
public class UC_EApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UC_EPrefrancemanager.init(this);
    }
}
