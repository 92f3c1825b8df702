package app.browser.fragments;

import app.browser.data.BookmarkStore;

import java.util.ArrayList;

/** Lists the browsing history, and opens a tapped URL, like BookmarksFragment. */
public class HistoryFragment extends BookmarksFragment {
    public HistoryFragment(int mode) {
        super(mode);
    }

    @Override
    protected ArrayList<BookmarkStore.Row> rows(BookmarkStore store) {
        return store.getHistory();
    }
}
