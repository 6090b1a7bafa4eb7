/*
 * Exercises the word detail screen opened from the main screen. Its speaker buttons speak English
 * under Locale.US and Urdu under ur-PK through Robolectric's shadow text-to-speech engine, and the
 * Urdu one shows a toast when no locale is registered. Its copy buttons fill the clipboard or
 * toast on empty text. Its favourite star toggles between two icons and feeds the favourites tab,
 * and opening a word writes history only while the keep-history preference is on. Icons are
 * compared by the drawable resource id they were created from, and runUntil steps the main looper
 * to catch states that later tasks undo.
 */
package com.dranetra.global.englishurdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dranetra.global.englishurdudictionary.engurdudict.MainTabActivity;
import com.dranetra.global.englishurdudictionary.engurdudict.WordDetailActivity;
import com.dranetra.global.englishurdudictionary.frags.FavoritesFragment;
import com.dranetra.global.englishurdudictionary.frags.HistoryFragment;
import com.dranetra.global.englishurdudictionary.helper.DBManager;
import com.dranetra.global.englishurdudictionary.helper.SharedPref;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.function.BooleanSupplier;

public class WordDetailTest extends AppTestBase {

    private static int iconOf(WordDetailActivity detail, int id) {
        // Gives the resource id the button's current drawable was created from, so the plain and
        // selected speaker icons can be told apart.
        return shadowOf(((ImageButton) detail.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int starOf(WordDetailActivity detail) {
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // The favourite item is looked up through the toolbar's own menu, and its icon compared by
        // source resource id.
        return shadowOf(toolbar.getMenu().findItem(R.id.action_favorite).getIcon()).getCreatedFromResId();
    }

    /** Runs the main looper's tasks one by one until the condition holds. */
    private static void runUntil(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs a single task per pass, so a passing state such as the selected icon can be seen
        // before later tasks change it back.
        while (!condition.getAsBoolean()) {
            // An empty queue with the condition still false fails with "never held" instead of
            // looping forever.
            assertFalse("never held", looper.isIdle());
            looper.runOneTask();
        }
    }

    @Test
    public void speakersSpeakEachTextInItsLanguageWhileTheIconShowsIt() {
        // Only registered locales count as available to the shadow engine; the next test registers
        // none, to reach the unsupported-language toast.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("ur", "PK"));
        WordDetailActivity detail = openWord(openMain().get(), "bo", 3);
        // The engine reports itself ready, as a phone's does.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        detail.findViewById(R.id.top_speaker_imgbtn).performClick();
        assertEquals("book", engine.getLastSpokenText());
        assertEquals(Locale.US, engine.getCurrentLanguage());
        // Stops on the selected icon; idle() then runs the rest of the queue, which must bring
        // back the plain icon.
        runUntil(() -> iconOf(detail, R.id.top_speaker_imgbtn) == R.drawable.ic_speaker_selected);
        idle();
        assertEquals(R.drawable.ic_speaker, iconOf(detail, R.id.top_speaker_imgbtn));

        detail.findViewById(R.id.bottom_speaker_imgbtn).performClick();
        assertEquals("کتاب", engine.getLastSpokenText());
        assertEquals(new Locale("ur", "PK"), engine.getCurrentLanguage());
        runUntil(() -> iconOf(detail, R.id.bottom_speaker_imgbtn) == R.drawable.ic_speaker_selected);
    }

    @Test
    public void anEngineWithoutTheLanguageSaysSo() {
        WordDetailActivity detail = openWord(openMain().get(), "bo", 3);
        // No locale is registered in this test, so the Urdu speak finds its language unavailable.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        detail.findViewById(R.id.bottom_speaker_imgbtn).performClick();
        assertEquals(detail.getString(R.string.language_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyButtonsPutEachTextOnTheClipboardAndAnEmptyOneSaysSo() {
        WordDetailActivity detail = openWord(openMain().get(), "bo", 3);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        detail.findViewById(R.id.top_copy_imgbtn).performClick();
        assertEquals("book", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.findViewById(R.id.bottom_copy_imgbtn).performClick();
        assertEquals("کتاب", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((TextView) detail.findViewById(R.id.tv_eng_word)).setText("");
        detail.findViewById(R.id.top_copy_imgbtn).performClick();
        assertEquals("Nothing to copy!", ShadowToast.getTextOfLatestToast());
        assertEquals("کتاب", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theStarSavesAFavouriteThatItsTabListsAndASecondTapRemovesIt() {
        ActivityController<MainTabActivity> main = openMain();
        WordDetailActivity detail = openWord(main.get(), "bo", 3);
        // ic_favrt_r is the star before saving; ic_favrt_h is the star after saving, as the
        // toggles below show.
        assertEquals(R.drawable.ic_favrt_r, starOf(detail));

        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        // Lets the save and the icon change finish before the icon is read.
        idle();
        assertEquals(R.drawable.ic_favrt_h, starOf(detail));
        // Pausing and resuming makes the main screen reload, so the favourites tab reflects the
        // saved row.
        main.pause().resume();
        View favorites = tab(main.get(), FavoritesFragment.class);
        ListView list = favorites.findViewById(R.id.lv_records);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, favorites.findViewById(R.id.tv_no_favorite).getVisibility());
        assertEquals("book", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_eng)).getText().toString());
        // Tapping the favourite row starts a new detail screen for the same word, found through
        // the main screen.
        tapRow(list, 0);
        WordDetailActivity again = startedBy(main.get(), WordDetailActivity.class).get();
        // The default of true means a missing "URDU" extra would fail this check, not pass it.
        assertFalse(again.getIntent().getBooleanExtra("URDU", true));
        assertEquals(R.drawable.ic_favrt_h, starOf(again));

        shadowOf(again).clickMenuItem(R.id.action_favorite);
        idle();
        assertEquals(R.drawable.ic_favrt_r, starOf(again));
        main.pause().resume();
        // The same ListView is read after resume, so its adapter must be refreshed in place.
        assertEquals(0, list.getAdapter().getCount());
        TextView none = favorites.findViewById(R.id.tv_no_favorite);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(main.get().getString(R.string.no_favorite), none.getText().toString());
    }

    @Test
    public void openingAWordAddsItToHistoryButNotWithKeepHistoryOff() {
        ActivityController<MainTabActivity> main = openMain();
        openWord(main.get(), "bo", 3);
        // The history row may be written after openWord returns, so the table is polled until it
        // holds one row.
        waitUntil(() -> DBManager.getInstance().getAllFavHisRecords(DBManager.TBL_HISTORY).size() == 1);
        main.pause().resume();
        ListView history = tab(main.get(), HistoryFragment.class).findViewById(R.id.lv_records);
        assertEquals("book", ((com.dranetra.global.englishurdudictionary.model.Record) history.getAdapter().getItem(0)).engWord);

        // With is_keep_history false, a second opening must leave both the history tab and the
        // table at one row.
        SharedPref.getInstance().savePref("is_keep_history", false);
        openWord(main.get(), "bo", 0);
        main.pause().resume();
        assertEquals(1, history.getAdapter().getCount());
        assertTrue(DBManager.getInstance().getAllFavHisRecords(DBManager.TBL_HISTORY).size() == 1);
    }
}
