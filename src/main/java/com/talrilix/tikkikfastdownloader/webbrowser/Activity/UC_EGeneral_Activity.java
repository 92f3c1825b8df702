package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.browser.listeners.BlockImagesListener;
import app.browser.listeners.EnableJavaListener;
import app.browser.listeners.GeneralBackListener;
import app.browser.listeners.HomepageDialogListener;
import app.browser.listeners.RequestDataListener;
import app.browser.listeners.SearchEngineDialogListener;
import app.browser.listeners.UserAgentClickListener;

import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

/**
 * General settings: search engine, home page and user agent dialogs, and the JavaScript, image and
 * request-data switches.
 */
public class UC_EGeneral_Activity extends AppCompatActivity {
    /** The option checked in the home page or user agent dialog, stored by its OK. */
    public String selectedOption;
    /** The engine checked in the search engine dialog, stored by its OK. */
    public String searchEngine;
    public TextView homePageText, searchEngineText, userAgentText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_general);
        Toolbar toolbar = findViewById(R.id.general_tool);
        toolbar.setTitle("General");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new GeneralBackListener(this));
        searchEngineText = findViewById(R.id.search_engine_text);
        homePageText = findViewById(R.id.home_page_text);
        userAgentText = findViewById(R.id.user_agent_text);
        searchEngine = UC_EPrefrancemanager.getSearchEngine();
        searchEngineText.setText(searchEngine);
        homePageText.setText(UC_EPrefrancemanager.getHomePage());
        // The user agent dialog checks nothing for a stored Mobile or Default, and its OK stores
        // selectedOption: it starts as the stored user agent, so OK keeps it.
        selectedOption = UC_EPrefrancemanager.getUserAgent();
        userAgentText.setText(selectedOption);
        LinearLayout searchEngineItem = findViewById(R.id.search_engine);
        LinearLayout homePageItem = findViewById(R.id.home_page);
        LinearLayout userAgentItem = findViewById(R.id.user_agent);
        searchEngineItem.setOnClickListener(new SearchEngineDialogListener(this));
        homePageItem.setOnClickListener(new HomepageDialogListener(this));
        userAgentItem.setOnClickListener(new UserAgentClickListener(this));
        // The stored state is shown before the listeners are attached, so showing it stores nothing.
        SwitchCompat javaSwitch = findViewById(R.id.enable_java);
        SwitchCompat imageSwitch = findViewById(R.id.block_image);
        SwitchCompat requestDataSwitch = findViewById(R.id.request_data);
        javaSwitch.setChecked(UC_EPrefrancemanager.isJavaScriptEnabled());
        imageSwitch.setChecked(UC_EPrefrancemanager.isImageBlocked());
        requestDataSwitch.setChecked(UC_EPrefrancemanager.isRequestData());
        javaSwitch.setOnCheckedChangeListener(new EnableJavaListener(this));
        imageSwitch.setOnCheckedChangeListener(new BlockImagesListener(this));
        requestDataSwitch.setOnCheckedChangeListener(new RequestDataListener(this));
    }
}
