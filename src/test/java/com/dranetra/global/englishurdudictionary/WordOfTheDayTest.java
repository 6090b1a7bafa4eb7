package com.dranetra.global.englishurdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.dranetra.global.englishurdudictionary.engurdudict.AlarmNotification;
import com.dranetra.global.englishurdudictionary.engurdudict.MainTabActivity;
import com.dranetra.global.englishurdudictionary.engurdudict.PushNotification;
import com.dranetra.global.englishurdudictionary.engurdudict.SplashActivity;
import com.dranetra.global.englishurdudictionary.engurdudict.WordDetailActivity;
import com.dranetra.global.englishurdudictionary.helper.Constants;
import com.dranetra.global.englishurdudictionary.helper.DBManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WordOfTheDayTest extends AppTestBase {

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The sample dictionary holds 70 words; the receiver picks any row id up to 64700, so this
     * copy of the database is filled up to that id.
     */
    private void fillDictionary() throws Exception {
        DBManager.getInstance().createDataBase();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("a_dictionary").getPath(), null, 0);
        db.execSQL("WITH RECURSIVE n(x) AS (SELECT 71 UNION ALL SELECT x + 1 FROM n WHERE x < 64700)"
                + " INSERT INTO a_Group (rowid, word, meaning) SELECT x, 'word' || x, 'لفظ' || x FROM n");
        db.close();
    }

    private Notification postWordOfTheDay() {
        context.sendBroadcast(new Intent(Constants.ALARM_ACTION).setPackage(context.getPackageName()));
        idle();
        assertEquals(1, shadowOf(notifications()).size());
        return shadowOf(notifications()).getNotification(Constants.Notif_Id);
    }

    @Test
    public void theAlarmPostsTheWordOfTheDayOnlyWhenTheAppIsNotInUse() throws Exception {
        ActivityController<SplashActivity> inUse = launch();
        waitUntil(() -> !Constants.wordsArr.isEmpty());
        fillDictionary();
        context.sendBroadcast(new Intent(Constants.ALARM_ACTION).setPackage(context.getPackageName()));
        idle();
        assertEquals(0, shadowOf(notifications()).size());

        inUse.pause().stop();
        Notification notification = postWordOfTheDay();
        assertEquals(Constants.CHANNEL_ID, notification.getChannelId());
        assertNotNull(notifications().getNotificationChannel(Constants.CHANNEL_ID));
        assertEquals(Constants.NotifTitle, shadowOf(notification).getContentText());
        int index = shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("INDEX", 0);
        assertEquals(DBManager.getInstance().getDayWord(index).urduWord, shadowOf(notification).getContentTitle());
    }

    @Test
    public void bootArmsTheDailyAlarm() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        idle();
        Intent fired = shadowOf(shadowOf(alarmManager).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(Constants.ALARM_ACTION, fired.getAction());
    }

    @Test
    public void theNotificationLeadsThroughTheSplashToThatWordsDetail() throws Exception {
        fillDictionary();
        Intent tapped = shadowOf(postWordOfTheDay().contentIntent).getSavedIntent();
        int index = tapped.getIntExtra("INDEX", 0);
        AlarmNotification notification = Robolectric.buildActivity(AlarmNotification.class, tapped).create().get();
        assertTrue(notification.isFinishing());

        SplashActivity splash = startedBy(notification, SplashActivity.class).get();
        assertTrue(splash.getIntent().getBooleanExtra("FROM_NOTIF", false));
        waitForGo(splash);
        splash.findViewById(R.id.btn_go_id).performClick();
        MainTabActivity main = startedBy(splash, MainTabActivity.class).get();
        WordDetailActivity detail = startedBy(main, WordDetailActivity.class).get();
        assertEquals("word" + index, text(detail, R.id.tv_eng_word));
        assertEquals("لفظ" + index, text(detail, R.id.tv_urdu_word));
        idle();
        assertEquals(0, DBManager.getInstance().getAllFavHisRecords(DBManager.TBL_HISTORY).size());
    }

    @Test
    public void aPushLinkOpensTheStoreAndFinishesOnPause() {
        ActivityController<PushNotification> push = Robolectric.buildActivity(PushNotification.class,
                new Intent(context, PushNotification.class).putExtra("LINK", "com.example.app")).setup();
        assertEquals("market://details?id=com.example.app", shadowOf(push.get()).getNextStartedActivity().getDataString());
        assertFalse(push.get().isFinishing());
        push.pause();
        assertTrue(push.get().isFinishing());

        PushNotification empty = Robolectric.buildActivity(PushNotification.class).setup().get();
        assertNull(shadowOf(empty).getNextStartedActivity());
    }
}
