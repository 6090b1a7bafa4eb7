/*
 * Shows a letter index for English or Urdu, with only one visible at a time, next to the words
 * that start with the chosen letter. Letters come from resource arrays, and words come from
 * DBManager.getThesaurus, searched in the word column for English and in the meaning column for
 * Urdu. Each language keeps its own chosen position, so switching back restores its letter. Index
 * taps change the letter and reload the words; word taps go to the host with tab position 1.
 * openActivity reads from the current words adapter.
 */
package com.dranetra.global.englishurdudictionary.frags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.adapter.ThesaurusListAdapter;
import com.dranetra.global.englishurdudictionary.adapter.WordsListAdapter;
import com.dranetra.global.englishurdudictionary.engurdudict.WordDetailActivity;
import com.dranetra.global.englishurdudictionary.helper.DBManager;
import com.dranetra.global.englishurdudictionary.listener.SelectedItemListener;
import com.dranetra.global.englishurdudictionary.model.Record;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A side index of letters and the words that start with the chosen one, English or Urdu.
 */
public class ThesaurusFragment extends Fragment implements SelectedItemListener {

    public interface OnListItemSelectListener {
        void onSelect(int fragPos, int itemPos, int clicks);
    }

    private OnListItemSelectListener mListener;
    /**
     * Both index lists exist, but setIndexList shows only the one for the current language.
     */
    private ListView mLvIndexEng, mLvIndexUrdu, mLvThesaurus;
    private ThesaurusListAdapter mEngIndexAdapter, mUrduIndexAdapter;
    private String[] mEngIndex, mUrduIndex;
    /** The chosen letter of the English and of the Urdu index. */
    private int mEngPos, mUrduPos;
    /**
     * Replaced on each showWords, so openActivity positions refer to the words last shown.
     */
    private WordsListAdapter mWordsAdapter;
    private boolean mIsUrdu;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (OnListItemSelectListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thesaurus, container, false);
        mLvIndexEng = view.findViewById(R.id.lv_index_eng);
        mLvIndexUrdu = view.findViewById(R.id.lv_index_urdu);
        mLvThesaurus = view.findViewById(R.id.lv_thesaurus);
        // The index adapters wrap these arrays, and a letter's position in the array is its index
        // position.
        mEngIndex = getResources().getStringArray(R.array.index_array);
        mUrduIndex = getResources().getStringArray(R.array.urdu_index_array);
        mEngIndexAdapter = new ThesaurusListAdapter(getActivity(), Arrays.asList(mEngIndex), this);
        mUrduIndexAdapter = new ThesaurusListAdapter(getActivity(), Arrays.asList(mUrduIndex), this);
        mLvIndexEng.setAdapter(mEngIndexAdapter);
        mLvIndexUrdu.setAdapter(mUrduIndexAdapter);
        // Applies any language chosen before the view existed.
        setIndexList(mIsUrdu);
        return view;
    }

    /**
     * Shows the index of the chosen language and the words of its chosen letter.
     */
    public void setIndexList(boolean isUrdu) {
        mIsUrdu = isUrdu;
        // Before onCreateView the views are null, so the choice is only stored.
        if (mLvThesaurus == null) {
            return;
        }
        mLvIndexEng.setVisibility(isUrdu ? View.GONE : View.VISIBLE);
        mLvIndexUrdu.setVisibility(isUrdu ? View.VISIBLE : View.GONE);
        showWords();
    }

    private void showWords() {
        // Both positions start at 0, so the first letter of each index is shown until another one
        // is tapped.
        String letter = mIsUrdu ? mUrduIndex[mUrduPos] : mEngIndex[mEngPos];
        ArrayList<Record> words = DBManager.getInstance().getThesaurus(
                mIsUrdu ? DBManager.FLD_MEANING : DBManager.FLD_WORD, letter);
        // Each letter gets a new words adapter, so a word position counts from the top of that
        // letter's list.
        mWordsAdapter = new WordsListAdapter(getActivity(), mIsUrdu, words, this);
        mLvThesaurus.setAdapter(mWordsAdapter);
    }

    @Override
    public void selectedItem(boolean isIndex, int position, Record record, int clicks) {
        // An index tap stores the position for the current language only and redraws that index
        // before loading the words.
        if (isIndex) {
            if (mIsUrdu) {
                mUrduPos = position;
                mUrduIndexAdapter.notifyDataSetChanged();
            } else {
                mEngPos = position;
                mEngIndexAdapter.notifyDataSetChanged();
            }
            showWords();
        } else {
            // Tab position 1 tells the host that the tap came from this list.
            mListener.onSelect(1, position, clicks);
        }
    }

    public void openActivity(int position) {
        Intent intent = new Intent(getActivity(), WordDetailActivity.class);
        intent.putExtra("WORD", (Record) mWordsAdapter.getItem(position));
        intent.putExtra("URDU", mIsUrdu);
        startActivity(intent);
    }
}
