/*
 * Robolectric tests of the settings screen, the navigation drawer's items and the back key on the
 * main screen, each starting from openMain. Drawer items are fired through the menu without
 * opening the drawer. Screens they start are read from Robolectric's queue of started intents, and
 * alarms from its AlarmManager shadow. Pref checks pass the opposite default to the getter, so an
 * unwritten pref fails them.
 */
package com.dranetra.global.englishurdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.dranetra.global.englishurdudictionary.engurdudict.MainTabActivity;
import com.dranetra.global.englishurdudictionary.engurdudict.SettingsActivity;
import com.dranetra.global.englishurdudictionary.frags.DictionaryFragment;
import com.dranetra.global.englishurdudictionary.helper.Constants;
import com.dranetra.global.englishurdudictionary.helper.DBManager;
import com.dranetra.global.englishurdudictionary.helper.SharedPref;
import com.google.android.material.navigation.NavigationView;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsDrawerTest extends AppTestBase {

    /**
     * Robolectric's shadow of the app's AlarmManager, for reading the alarms scheduled in this
     * test.
     */
    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private static void drawerItem(MainTabActivity main, int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's selection handling directly, with the drawer
        // left closed.
        nav.getMenu().performIdentifierAction(id, 0);
    }

    /**
     * Removes the oldest started intent from the queue, so consecutive calls see successive
     * starts.
     */
    private static Intent nextStarted(MainTabActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Clicks the first ImageButton among the toolbar's children as its navigation button; fails if
     * there is none.
     */
    private static void tapToolbarNavigation(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Runs the drawer's slide frame by frame, as drawing would. */
    private static void settle(DrawerLayout drawer) {
        // Sixty 16 ms frames, about one second. computeScroll moves the drawer one step as a draw
        // pass would; without it the drawer never finishes opening or closing.
        for (int frame = 0; frame < 60; frame++) {
            idleFor(16);
            drawer.computeScroll();
        }
    }

    private SettingsActivity openSettings(MainTabActivity main) {
        drawerItem(main, R.id.action_settings);
        return startedBy(main, SettingsActivity.class).get();
    }

    @Test
    public void eachSwitchSavesItsPrefAndWordOfTheDayArmsOrCancelsTheAlarm() {
        SettingsActivity settings = openSettings(openMain().get());
        // Opening settings leaves a daily repeating alarm whose operation carries ALARM_ACTION,
        // and both switches start checked.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(Constants.ALARM_ACTION, shadowOf(alarm.operation).getSavedIntent().getAction());
        SwitchButton wordOfTheDay = settings.findViewById(R.id.switch_w_day);
        SwitchButton keepHistory = settings.findViewById(R.id.switch_k_history);
        assertTrue(wordOfTheDay.isChecked());
        assertTrue(keepHistory.isChecked());

        // Unchecking word of the day stores is_daily false and leaves no alarm; checking it again
        // stores true and schedules one.
        wordOfTheDay.setChecked(false);
        assertFalse(SharedPref.getInstance().getBooleanPref("is_daily", true));
        assertNull(alarms().peekNextScheduledAlarm());
        wordOfTheDay.setChecked(true);
        assertTrue(SharedPref.getInstance().getBooleanPref("is_daily", false));
        assertNotNull(alarms().peekNextScheduledAlarm());

        keepHistory.setChecked(false);
        assertFalse(SharedPref.getInstance().getBooleanPref("is_keep_history", true));
        keepHistory.setChecked(true);
        assertTrue(SharedPref.getInstance().getBooleanPref("is_keep_history", false));

        // The toolbar's navigation button finishes the settings screen.
        tapToolbarNavigation(settings);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearHistoryEmptiesTheHistoryTable() {
        MainTabActivity main = openMain().get();
        openWord(main, "bo", 3);
        // The history row is written asynchronously, so the test polls until exactly one exists.
        // Clear empties the table at once and shows the "History cleared" toast.
        waitUntil(() -> DBManager.getInstance().getAllFavHisRecords(DBManager.TBL_HISTORY).size() == 1);
        SettingsActivity settings = openSettings(main);
        settings.findViewById(R.id.btn_clear).performClick();
        assertEquals(0, DBManager.getInstance().getAllFavHisRecords(DBManager.TBL_HISTORY).size());
        assertEquals("History cleared", ShadowToast.getTextOfLatestToast());

        // Rate opens the market URI for this package, and privacy opens
        // Constants.privacyPolicyLink.
        settings.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=" + context.getPackageName(),
                shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.btn_privacy).performClick();
        assertEquals(Constants.privacyPolicyLink, shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerItemsStartTheirScreensOrMoveToTheirTab() {
        MainTabActivity main = openMain().get();
        drawerItem(main, R.id.action_share);
        // Share goes through a chooser, and its wrapped intent's text holds the Play Store link
        // for this package.
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + context.getPackageName()));

        drawerItem(main, R.id.action_more_apps);
        assertEquals(Intent.ACTION_VIEW, nextStarted(main).getAction());
        drawerItem(main, R.id.action_about);
        assertEquals(Intent.ACTION_VIEW, nextStarted(main).getAction());

        ViewPager pager = main.findViewById(R.id.mainviewpager);
        // History moves the pager to page 3 and favourites to page 2.
        drawerItem(main, R.id.action_history);
        assertEquals(3, pager.getCurrentItem());
        drawerItem(main, R.id.action_fav);
        assertEquals(2, pager.getCurrentItem());

        drawerItem(main, R.id.action_rate_us);
        Dialog rateUs = ShadowDialog.getLatestDialog();
        ((RatingBar) rateUs.findViewById(R.id.rating_bar)).setRating(5);
        assertEquals("market://details?id=" + context.getPackageName(), nextStarted(main).getDataString());
        assertFalse(rateUs.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backClosesTheKeyboardAndTheDrawerElseAsksBeforeExit() {
        MainTabActivity main = openMain().get();
        ((SwitchButton) main.findViewById(R.id.switch_lang)).setChecked(true);
        tab(main, DictionaryFragment.class).findViewById(R.id.et_urdu_search).performClick();
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.inapp_keyboard).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened from the toolbar, the drawer closes on the next back, still with no dialog. Only
        // a third back shows the exit dialog, and its btn_no finishes the main screen.
        tapToolbarNavigation(main);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btn_no).performClick();
        assertTrue(main.isFinishing());
    }
}
