/*
 * Robolectric tests of the main screen's word search and thesaurus, opened through AppTestBase's
 * splash-to-main path. English prefixes go into the search field. Urdu prefixes are typed on the
 * app's own keyboard after the language switch, which also turns the thesaurus to its Urdu index.
 * The lists fill asynchronously, so each check polls the adapter count with waitUntil. The counts
 * depend on the app's word data: 70 words in all, 7 beginning with "bo" and 7 with "ب".
 */
package com.dranetra.global.englishurdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.customkeyboard.inApp_keyboard.InAppKeyboard;
import com.dranetra.global.englishurdudictionary.engurdudict.MainTabActivity;
import com.dranetra.global.englishurdudictionary.engurdudict.WordDetailActivity;
import com.dranetra.global.englishurdudictionary.frags.DictionaryFragment;
import com.dranetra.global.englishurdudictionary.frags.ThesaurusFragment;
import com.dranetra.global.englishurdudictionary.model.Record;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;

public class DictionaryTest extends AppTestBase {

    /**
     * Checks every adapter row, on its Urdu or English word; an empty list passes.
     */
    private static void assertAllStartWith(ListView list, String prefix, boolean urdu) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Record record = (Record) list.getAdapter().getItem(i);
            assertTrue((urdu ? record.urduWord : record.engWord).startsWith(prefix));
        }
    }

    /**
     * Searches the keyboard's rows, each a ViewGroup of Buttons, for the first key whose label
     * equals key and clicks it; fails if no key matches.
     */
    private static void press(InAppKeyboard keyboard, String key) {
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                Button button = (Button) row.getChildAt(k);
                if (button.getText().toString().equals(key)) {
                    button.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no key " + key);
    }

    /** A finger tap, down and up, as the touch screen delivers it. */
    private static void tap(View view) {
        // Both events share one down time, with the up 50 ms later at the same point inside the
        // view. Going through dispatchTouchEvent reaches the view's touch handling, which
        // performClick skips.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // A View posts its click on ACTION_UP, so the main looper must run before any click effect
        // shows.
        idle();
    }

    @Test
    public void englishPrefixInAnyCaseNarrowsTheListAndATapOpensThatWord() {
        MainTabActivity main = openMain().get();
        ListView list = words(main);
        // Typed in capitals but checked in lower case: matching ignores case.
        type(main, "BO");
        waitUntil(() -> list.getAdapter().getCount() == 7);
        assertAllStartWith(list, "bo", false);

        // Row 3 of the "bo" list is "book". The URDU extra is read with a true default, so the
        // check fails if the extra is missing as well as if it is true.
        tapRow(list, 3);
        WordDetailActivity detail = startedBy(main, WordDetailActivity.class).get();
        assertEquals("book", text(detail, R.id.tv_eng_word));
        assertEquals("کتاب", text(detail, R.id.tv_urdu_word));
        assertFalse(detail.getIntent().getBooleanExtra("URDU", true));

        // The cross empties the field and the full list of 70 comes back.
        tab(main, DictionaryFragment.class).findViewById(R.id.img_eng_cross).performClick();
        assertEquals("", text(main, R.id.et_eng_search));
        waitUntil(() -> list.getAdapter().getCount() == 70);
    }

    @Test
    public void urduLettersTypedOnTheInAppKeyboardNarrowTheUrduList() {
        MainTabActivity main = openMain().get();
        SwitchButton switchLang = main.findViewById(R.id.switch_lang);
        InAppKeyboard keyboard = main.findViewById(R.id.inapp_keyboard);
        View dictionary = tab(main, DictionaryFragment.class);
        assertEquals(View.GONE, keyboard.getVisibility());

        // Checking the switch hides the English search. The in-app keyboard stays GONE until the
        // Urdu field is touched, and it then appears without the system soft keyboard.
        switchLang.setChecked(true);
        assertEquals(View.GONE, dictionary.findViewById(R.id.layout_eng_search).getVisibility());
        EditText urduSearch = dictionary.findViewById(R.id.et_urdu_search);
        tap(urduSearch);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        assertFalse(shadowOf((InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        ListView list = words(main);
        press(keyboard, "ب");
        assertEquals("ب", urduSearch.getText().toString());
        // "ب" gives 7 words, "بھ" narrows them to "brother", and two "⌫" presses empty the field
        // so all 70 return.
        waitUntil(() -> list.getAdapter().getCount() == 7);
        assertAllStartWith(list, "ب", true);
        press(keyboard, "ھ");
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("brother", ((Record) list.getAdapter().getItem(0)).engWord);
        press(keyboard, "⌫");
        press(keyboard, "⌫");
        assertEquals("", urduSearch.getText().toString());
        waitUntil(() -> list.getAdapter().getCount() == 70);

        // The thesaurus turns to the Urdu index too.
        View thesaurus = tab(main, ThesaurusFragment.class);
        assertEquals(View.VISIBLE, thesaurus.findViewById(R.id.lv_index_urdu).getVisibility());
        ListView thesaurusWords = thesaurus.findViewById(R.id.lv_thesaurus);
        // In Urdu mode the thesaurus lists the two words under its first Urdu index letter.
        assertEquals(2, thesaurusWords.getAdapter().getCount());
        assertAllStartWith(thesaurusWords, "ا", true);

        // Unchecking restores the English search and index and hides the in-app keyboard.
        switchLang.setChecked(false);
        assertEquals(View.VISIBLE, dictionary.findViewById(R.id.layout_eng_search).getVisibility());
        assertEquals(View.GONE, keyboard.getVisibility());
        assertEquals(View.VISIBLE, thesaurus.findViewById(R.id.lv_index_eng).getVisibility());
    }

    @Test
    public void aThesaurusLetterListsItsWordsAndATapOpensOne() {
        MainTabActivity main = openMain().get();
        View thesaurus = tab(main, ThesaurusFragment.class);
        ListView index = thesaurus.findViewById(R.id.lv_index_eng);
        ListView list = thesaurus.findViewById(R.id.lv_thesaurus);
        // Before any tap the list holds the 4 words of the first index letter. Tapping index row 1
        // lists the 12 "b" words and gives that row a different background colour from row 0, and
        // the first "b" word is "bird".
        assertEquals(4, list.getAdapter().getCount());

        tapRow(index, 1);
        assertEquals(12, list.getAdapter().getCount());
        assertAllStartWith(list, "b", false);
        assertEquals(0xFF3B8888, ((ColorDrawable) index.getAdapter().getView(1, null, index).getBackground()).getColor());
        assertEquals(0xFF0A3535, ((ColorDrawable) index.getAdapter().getView(0, null, index).getBackground()).getColor());

        tapRow(list, 0);
        WordDetailActivity detail = startedBy(main, WordDetailActivity.class).get();
        assertEquals("bird", text(detail, R.id.tv_eng_word));
    }
}
