/*
 * Fragment holding an address field that starts with url, fully selected. Both the go button and
 * any editor action pass the text to go(). go() turns the text into a URL with toUrl, loads it
 * into the static web view chosen by mode, and always pops the back stack through the given
 * activity. toUrl depends only on its argument and the saved search engine name.
 */
package app.browser.fragments;

import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The address field: prefilled with url; going loads the entry in the browser (mode 0) or the
 * incognito (mode 1) web view, then closes the field.
 */
public class LoadUrlAction extends Fragment {
    public final String url;
    public final int mode;
    /**
     * Used only for its fragment manager, to close this fragment.
     */
    public final AppCompatActivity activity;

    public LoadUrlAction(String url, int mode, AppCompatActivity activity) {
        this.url = url;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ucefragment_load_url, container, false);
        final EditText input = view.findViewById(R.id.url_input);
        input.setText(url);
        // With the whole text selected, the first typed character replaces the prefilled URL.
        input.selectAll();
        input.requestFocus();
        view.findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go(input.getText().toString());
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                go(input.getText().toString());
                // Returning true marks the action as handled, so the default editor behaviour does
                // not run.
                return true;
            }
        });
        return view;
    }

    private void go(String entry) {
        String target = toUrl(entry);
        // A null target means the entry was blank: nothing loads, but the field still closes.
        if (target != null) {
            WebView webView = mode == 1 ? UC_EIncognito_Activity.webView : UC_EBrowser_Activity.webView;
            webView.loadUrl(target);
        }
        activity.getSupportFragmentManager().popBackStack();
    }

    /**
     * The URL to load for an entry: a URL as it is (https:// added where it has no scheme), other
     * words as a search of the chosen search engine, nothing for an empty entry.
     */
    public static String toUrl(String entry) {
        String text = entry.trim();
        if (text.isEmpty()) {
            return null;
        }
        if (URLUtil.isNetworkUrl(text)) {
            return text;
        }
        // Any text with a space goes to search, even when one of its words looks like a domain.
        if (!text.contains(" ") && Patterns.WEB_URL.matcher(text).matches()) {
            return "https://" + text;
        }
        String query;
        try {
            query = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is supported on every Java platform, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        // Any non-null name other than Bing, Yahoo or Ask falls to Google.
        switch (UC_EPrefrancemanager.getSearchEngine()) {
            case "Bing":
                return "https://www.bing.com/search?q=" + query;
            case "Yahoo":
                return "https://search.yahoo.com/search?p=" + query;
            case "Ask":
                return "https://www.ask.com/web?q=" + query;
            default:
                return "https://www.google.com/search?q=" + query;
        }
    }
}
