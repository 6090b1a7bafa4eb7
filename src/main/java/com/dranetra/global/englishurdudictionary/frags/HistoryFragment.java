/*
 * Reuses FavoritesFragment for the history table, changing only the table, the empty-list text and
 * the tab position, which is 3.
 */
package com.dranetra.global.englishurdudictionary.frags;

import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.helper.DBManager;

/**
 * The words opened before, shown like the favourites.
 */
public class HistoryFragment extends FavoritesFragment {

    /**
     * A host implementing this interface also satisfies the parent's cast in onAttach.
     */
    public interface OnListItemSelectListener extends FavoritesFragment.OnListItemSelectListener {
    }

    @Override
    protected String getTableName() {
        return DBManager.TBL_HISTORY;
    }

    @Override
    protected int getNoRecordText() {
        return R.string.no_history;
    }

    @Override
    protected int getFragPos() {
        return 3;
    }
}
