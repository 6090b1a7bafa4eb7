/*
 * Shows the whole word list from Constants.wordsArr, with a search bar for English or for Urdu,
 * and only one of the two visible at a time. Both search fields filter the current adapter as the
 * user types, and each cross button clears its field. changeView swaps the visible bar and builds
 * a new adapter for the chosen language. It can be called before the view exists, in which case
 * the choice is stored and applied in onCreateView. A row tap goes to the host through
 * OnListItemSelectListener with tab position 0, and openActivity then opens the detail screen for
 * a position.
 */
package com.dranetra.global.englishurdudictionary.frags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.adapter.WordsListAdapter;
import com.dranetra.global.englishurdudictionary.engurdudict.MainTabActivity;
import com.dranetra.global.englishurdudictionary.engurdudict.WordDetailActivity;
import com.dranetra.global.englishurdudictionary.helper.Constants;
import com.dranetra.global.englishurdudictionary.listener.SelectedItemListener;
import com.dranetra.global.englishurdudictionary.model.Record;

/**
 * The whole word list with a prefix search, English or Urdu. The Urdu field is typed on the
 * in-app keyboard.
 */
public class DictionaryFragment extends Fragment implements SelectedItemListener {

    /**
     * The host activity must implement this interface, or the cast in onAttach throws
     * ClassCastException.
     */
    public interface OnListItemSelectListener {
        void onSelect(int fragPos, int itemPos, int clicks);
    }

    private OnListItemSelectListener mListener;
    private View mEngSearch, mUrduSearch;
    private EditText mEtEng, mEtUrdu;
    private ListView mLvRecords;
    private WordsListAdapter mAdapter;
    /**
     * Holds the language chosen by changeView, even when that call comes before the view exists.
     */
    private boolean mIsUrdu;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (OnListItemSelectListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary, container, false);
        mEngSearch = view.findViewById(R.id.layout_eng_search);
        mUrduSearch = view.findViewById(R.id.layout_urdu_search);
        mEtEng = view.findViewById(R.id.et_eng_search);
        mEtUrdu = view.findViewById(R.id.et_urdu_search);
        mLvRecords = view.findViewById(R.id.lv_records);
        initSearch(mEtEng, view.findViewById(R.id.img_eng_cross));
        initSearch(mEtUrdu, view.findViewById(R.id.img_urdu_cross));
        ((MainTabActivity) requireActivity()).initializeInAppKeyboard(mEtUrdu);
        // Applies any language chosen before the view existed and creates mAdapter, which the text
        // watchers use.
        changeView(mIsUrdu);
        return view;
    }

    private void initSearch(EditText editText, View cross) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit filters the adapter by the field's full text; mAdapter is already set
                // by changeView before the user can type.
                mAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clearing the field with setText("") also fires the watcher, which resets the filter.
        cross.setOnClickListener(v -> editText.setText(""));
    }

    /**
     * Shows the search of the chosen language over the whole list in that language.
     */
    public void changeView(boolean isUrdu) {
        mIsUrdu = isUrdu;
        // Before onCreateView the views are null, so the choice is only stored.
        if (mLvRecords == null) {
            return;
        }
        mEngSearch.setVisibility(isUrdu ? View.GONE : View.VISIBLE);
        mUrduSearch.setVisibility(isUrdu ? View.VISIBLE : View.GONE);
        // The in-app keyboard is hidden when switching to English.
        if (!isUrdu) {
            ((MainTabActivity) requireActivity()).hideInAppKeyboard();
        }
        // Each switch builds a new adapter over the full word list, which drops any earlier
        // filter.
        mAdapter = new WordsListAdapter(getActivity(), isUrdu, Constants.wordsArr, this);
        mLvRecords.setAdapter(mAdapter);
        // Clearing both fields runs the watchers, so the new adapter is filtered by empty text.
        mEtEng.setText("");
        mEtUrdu.setText("");
    }

    @Override
    public void selectedItem(boolean isIndex, int position, Record record, int clicks) {
        // Tab position 0 tells the host that the tap came from this list.
        mListener.onSelect(0, position, clicks);
    }

    /**
     * Opens the word at this position of the list as it is shown, filtered or not.
     */
    public void openActivity(int position) {
        Intent intent = new Intent(getActivity(), WordDetailActivity.class);
        intent.putExtra("WORD", (Record) mAdapter.getItem(position));
        // Tells the detail screen which language the list was showing.
        intent.putExtra("URDU", mIsUrdu);
        startActivity(intent);
    }
}
