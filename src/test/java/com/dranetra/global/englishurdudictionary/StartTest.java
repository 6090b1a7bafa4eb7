/*
 * Drives the app from the splash screen to the main tab screen. The first test checks three
 * things: the word load leaves 70 records in the shared static Constants.wordsArr, the go button
 * finishes the splash and starts MainTabActivity, and that screen's tabs and word list match the
 * tabTitles resource and every loaded record. The second test swaps that static list for one whose
 * clear() blocks on a latch, holding the load back, and a finally block always puts the original
 * list back for later tests.
 */
package com.dranetra.global.englishurdudictionary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.dranetra.global.englishurdudictionary.engurdudict.MainTabActivity;
import com.dranetra.global.englishurdudictionary.engurdudict.SplashActivity;
import com.dranetra.global.englishurdudictionary.helper.Constants;
import com.dranetra.global.englishurdudictionary.model.Record;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class StartTest extends AppTestBase {

    @Test
    public void launcherLoadsTheWordsAndGoOpensTheFourTabs() {
        SplashActivity splash = launch().get();
        waitForGo(splash);
        // The exact count of 70 ties this test to the size of the word data the load reads.
        assertEquals(70, Constants.wordsArr.size());
        // findFirst().get() throws if no record's English word is "book", so a missing word fails
        // here before any assert.
        Record book = Constants.wordsArr.stream().filter(r -> r.engWord.equals("book")).findFirst().get();
        assertEquals("کتاب", book.urduWord);

        splash.findViewById(R.id.btn_go_id).performClick();
        // Checked straight after the click, so finish() must be called within the click handling
        // itself.
        assertTrue(splash.isFinishing());
        MainTabActivity main = startedBy(splash, MainTabActivity.class).get();

        TabLayout tabs = main.findViewById(R.id.tabs);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            // String.valueOf turns a missing tab text into "null", which then fails the array
            // comparison instead of throwing.
            titles[i] = String.valueOf(tabs.getTabAt(i).getText());
        }
        assertArrayEquals(context.getResources().getStringArray(R.array.tabTitles), titles);
        ListView list = words(main);
        // The words tab shows the whole list, one adapter item per loaded record.
        assertEquals(Constants.wordsArr.size(), list.getAdapter().getCount());

        // What the README's start command shows of the main screen.
        StringBuilder screen = new StringBuilder("Main screen: " + text(main, R.id.toolbar_title)
                + "\nTabs: " + String.join(" | ", titles) + "\nWords:");
        // The first five rows exist because the size checks above proved 70 records.
        for (int i = 0; i < 5; i++) {
            screen.append(' ').append(((Record) list.getAdapter().getItem(i)).engWord);
        }
        System.out.println(screen + " ...");
    }

    @Test
    public void goWaitsForAWordLoadThatOutlastsTheAdWait() throws Exception {
        // A count of one lets a single countDown() release the blocked clear().
        CountDownLatch slowStorage = new CountDownLatch(1);
        ArrayList<Record> words = Constants.wordsArr;
        // The splash's load starts by clearing the list; here that step waits for the latch.
        Constants.wordsArr = new ArrayList<>() {
            @Override
            public void clear() {
                try {
                    // The ten-second bound lets the load go on even if the test fails before
                    // releasing the latch; on timeout await just returns false.
                    slowStorage.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching InterruptedException cleared.
                    Thread.currentThread().interrupt();
                }
                super.clear();
            }
        };
        try {
            SplashActivity splash = launch().get();
            idleFor(10_000);
            // Ten seconds idled with the load still held: the go card may be invisible or gone,
            // but not visible.
            assertNotEquals(View.VISIBLE, splash.findViewById(R.id.cv_btn_id).getVisibility());
            slowStorage.countDown();
            waitForGo(splash);
            // The load fills the replacement list, so its size is checked in place of the
            // original.
            assertEquals(70, Constants.wordsArr.size());
        } finally {
            Constants.wordsArr = words;
        }
    }
}
