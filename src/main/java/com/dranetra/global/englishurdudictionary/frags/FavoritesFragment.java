/*
 * Lists the rows of one database table, here the favourites, through a shared ArrayList and a
 * FavHisListAdapter. onResume reloads the table each time the fragment returns to the screen, and
 * shows a "no records" text when the table is empty. getTableName, getNoRecordText and getFragPos
 * are hooks that a subclass overrides to show another table. Row taps go to the host with a click
 * count, and openActivity opens the detail screen in the language the row was saved in.
 */
package com.dranetra.global.englishurdudictionary.frags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.adapter.FavHisListAdapter;
import com.dranetra.global.englishurdudictionary.engurdudict.WordDetailActivity;
import com.dranetra.global.englishurdudictionary.helper.DBManager;
import com.dranetra.global.englishurdudictionary.listener.SelectedItemListener;
import com.dranetra.global.englishurdudictionary.model.Record;

import java.util.ArrayList;

/**
 * The saved favourites. HistoryFragment shows the history table the same way.
 */
public class FavoritesFragment extends Fragment implements SelectedItemListener {

    /**
     * The host activity must implement this interface, or the cast in onAttach throws
     * ClassCastException.
     */
    public interface OnListItemSelectListener {
        void onSelect(int fragPos, int itemPos, int clicks);
    }

    private OnListItemSelectListener mListener;
    /**
     * The adapter keeps this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final ArrayList<Record> mRecords = new ArrayList<>();
    private FavHisListAdapter mAdapter;
    private TextView mTvNoRecord;

    protected String getTableName() {
        return DBManager.TBL_FAVORITES;
    }

    protected int getNoRecordText() {
        return R.string.no_favorite;
    }

    protected int getFragPos() {
        // Tab position sent with each tap; HistoryFragment uses 3.
        return 2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (OnListItemSelectListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fav_history, container, false);
        mTvNoRecord = view.findViewById(R.id.tv_no_favorite);
        mTvNoRecord.setText(getNoRecordText());
        // The adapter starts with an empty list, which onResume fills.
        mAdapter = new FavHisListAdapter(getActivity(), mRecords, this);
        ((ListView) view.findViewById(R.id.lv_records)).setAdapter(mAdapter);
        return view;
    }

    /**
     * Reloads on every return, so changes made in the detail screen or in settings show.
     */
    @Override
    public void onResume() {
        super.onResume();
        initializeView();
    }

    public void initializeView() {
        // Before the view exists there is nothing to refresh.
        if (mAdapter == null) {
            return;
        }
        mRecords.clear();
        mRecords.addAll(DBManager.getInstance().getAllFavHisRecords(getTableName()));
        mAdapter.notifyDataSetChanged();
        mTvNoRecord.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectedItem(boolean isIndex, int position, Record record, int clicks) {
        // The count is kept on the adapter as one more than it reported; for example, clicks 0 is
        // stored and sent as 1.
        mAdapter.clickCountF = clicks + 1;
        mListener.onSelect(getFragPos(), position, mAdapter.clickCountF);
    }

    /**
     * Opens the row in the language it was saved in: is_urdu 0 was saved from the Urdu list.
     */
    public void openActivity(int position) {
        // The position indexes mRecords directly, since this list has no filter.
        Record record = mRecords.get(position);
        Intent intent = new Intent(getActivity(), WordDetailActivity.class);
        intent.putExtra("WORD", record);
        intent.putExtra("URDU", record.isUrdu == 0);
        startActivity(intent);
    }
}
