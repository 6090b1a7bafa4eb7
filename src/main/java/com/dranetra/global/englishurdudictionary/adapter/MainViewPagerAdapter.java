/*
 * Supplies the four tab fragments to a view pager and routes app-wide actions to them. The
 * constructor creates one instance of each fragment. getItem returns those same instances by
 * position, so changeData, openActivity and the refresh methods act on the objects the pager was
 * given. changeData switches the dictionary and thesaurus tabs between languages, openActivity
 * sends a tapped position to the fragment of a given tab, and the two refresh methods rebuild the
 * favorites and history views.
 */
package com.dranetra.global.englishurdudictionary.adapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dranetra.global.englishurdudictionary.frags.DictionaryFragment;
import com.dranetra.global.englishurdudictionary.frags.FavoritesFragment;
import com.dranetra.global.englishurdudictionary.frags.HistoryFragment;
import com.dranetra.global.englishurdudictionary.frags.ThesaurusFragment;

public class MainViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Tab titles. The length of this array sets the page count.
     */
    private String[] HEADINGS;
    DictionaryFragment dictionaryFragment;
    ThesaurusFragment thesaurusFragment;
    FavoritesFragment favoritesFragment;
    HistoryFragment historyFragment;

    public MainViewPagerAdapter(FragmentManager fm, String[] HEADINGS) {
        super(fm);
        this.HEADINGS = HEADINGS;
        dictionaryFragment = new DictionaryFragment();
        thesaurusFragment = new ThesaurusFragment();
        favoritesFragment = new FavoritesFragment();
        historyFragment = new HistoryFragment();
    }

    @Override
    public Fragment getItem(int position) {
        // The modulo keeps the index inside the array. With 4 headings, position 5 reads
        // HEADINGS[1]. The heading is used only in the log line.
        String heading = HEADINGS[position % HEADINGS.length];
        Log.v("Pager Value", position + ", " + heading);
        // Positions 0 to 3 map to dictionary, thesaurus, favorites and history. Any other position
        // returns null.
        if (position == 0) {
            return dictionaryFragment;
        } else if (position == 1) {
            return thesaurusFragment;
        } else if (position == 2) {
            return favoritesFragment;
        } else if (position == 3)
            return historyFragment;
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return HEADINGS[position % HEADINGS.length];
    }

    @Override
    public int getCount() {
        return HEADINGS.length;
    }

    /**
     * The same flag goes to both language-aware tabs, so they switch together.
     */
    public void changeData(boolean isUrdu) {
        dictionaryFragment.changeView(isUrdu);
        thesaurusFragment.setIndexList(isUrdu);
    }

    /**
     * tabCounter uses the same 0 to 3 order as getItem. Any other value does nothing.
     */
    public void openActivity(int tabCounter, int pos) {
        switch (tabCounter) {
            case 0:
                dictionaryFragment.openActivity(pos);
                break;
            case 1:
                thesaurusFragment.openActivity(pos);
                break;
            case 2:
                favoritesFragment.openActivity(pos);
                break;
            case 3:
                historyFragment.openActivity(pos);
                break;
        }
    }

    public void refreshFavoritesView() {
        favoritesFragment.initializeView();
    }

    public void refreshHistoryView() {
        historyFragment.initializeView();
    }
}
