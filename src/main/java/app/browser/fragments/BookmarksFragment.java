/*
 * Fragment that builds a list from rows(), which subclasses such as HistoryFragment override. It
 * reads the rows once when its view is created and shows each one as name and URL. A tap loads
 * that row's URL into the static web view picked by mode, then pops the back stack.
 */
package app.browser.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.browser.data.BookmarkStore;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

import java.util.ArrayList;

/**
 * Lists the saved bookmarks; a tap opens that URL in the browser (mode 0) or the incognito (mode 1)
 * web view and closes the list.
 */
public class BookmarksFragment extends Fragment {
    public final int mode;

    public BookmarksFragment(int mode) {
        // With mode 1 taps go to the incognito activity's web view, and with any other value to
        // the browser activity's web view.
        this.mode = mode;
    }

    /** The rows that this list shows. */
    protected ArrayList<BookmarkStore.Row> rows(BookmarkStore store) {
        return store.getBookmarks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.ucefragment_list, container, false);
        // The rows and names lists stay in the same order, so a tapped position indexes rows
        // directly; rows is final so the listener can read it.
        final ArrayList<BookmarkStore.Row> rows = rows(new BookmarkStore(requireContext()));
        ArrayList<String> names = new ArrayList<>();
        for (BookmarkStore.Row row : rows) {
            names.add(row.name + "\n" + row.url);
        }
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                (mode == 1 ? UC_EIncognito_Activity.webView : UC_EBrowser_Activity.webView).loadUrl(rows.get(position).url);
                // The list closes after the load; rows deleted elsewhere only disappear when the
                // view is built again.
                getParentFragmentManager().popBackStack();
            }
        });
        return list;
    }
}
