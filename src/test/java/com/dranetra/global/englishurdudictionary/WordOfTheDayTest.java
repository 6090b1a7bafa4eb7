/*
 * Tests the daily word notification and the screens it leads to. An ALARM_ACTION broadcast posts
 * nothing while the splash is resumed, but posts once it is stopped. A repeat post keeps a single
 * notification under Constants.Notif_Id, and the boot broadcast schedules the alarm. Tapping leads
 * through AlarmNotification and the splash to the word's detail without writing history, and the
 * push activity opens a store link. The word shown is matched against DBManager.getDayWord at the
 * "INDEX" extra of the intent saved in the tap's PendingIntent.
 */
package com.dranetra.global.englishurdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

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

    /** Launches the app, which copies the shipped database, and leaves it. */
    private void launchAndLeave() {
        ActivityController<SplashActivity> splash = launch();
        // A non-empty word list shows the launch's load has run before the splash is torn down,
        // leaving no screen in use.
        waitUntil(() -> !Constants.wordsArr.isEmpty());
        splash.pause().stop().destroy();
    }

    private static String title(Notification notification) {
        return String.valueOf(shadowOf(notification).getContentTitle());
    }

    private static int tappedIndex(Notification notification) {
        // Reads the intent saved inside the tap's PendingIntent; 0 comes back when "INDEX" is
        // absent.
        return shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("INDEX", 0);
    }

    private Notification postWordOfTheDay() {
        // Setting the package makes the broadcast explicit, so it reaches this app's own receiver.
        context.sendBroadcast(new Intent(Constants.ALARM_ACTION).setPackage(context.getPackageName()));
        idle();
        // Exactly one notification even after repeated posts, since each post reuses the same
        // notification id and replaces the last.
        assertEquals(1, shadowOf(notifications()).size());
        return shadowOf(notifications()).getNotification(Constants.Notif_Id);
    }

    @Test
    public void theAlarmPostsTheWordOfTheDayOnlyWhenTheAppIsNotInUse() {
        ActivityController<SplashActivity> inUse = launch();
        waitUntil(() -> !Constants.wordsArr.isEmpty());
        context.sendBroadcast(new Intent(Constants.ALARM_ACTION).setPackage(context.getPackageName()));
        idle();
        // Nothing is posted because the splash launched above is still resumed.
        assertEquals(0, shadowOf(notifications()).size());

        inUse.pause().stop();
        Notification notification = postWordOfTheDay();
        assertEquals(Constants.CHANNEL_ID, notification.getChannelId());
        assertNotNull(notifications().getNotificationChannel(Constants.CHANNEL_ID));
        // The fixed NotifTitle is the content text, while the day's Urdu word is the content
        // title.
        assertEquals(Constants.NotifTitle, shadowOf(notification).getContentText());
        assertEquals(DBManager.getInstance().getDayWord(tappedIndex(notification)).urduWord, title(notification));
    }

    @Test
    public void aNotificationLeftUnreadGivesWayToTheNextWordAndItsTap() {
        launchAndLeave();
        String first = title(postWordOfTheDay());
        Notification next = postWordOfTheDay();
        // Consecutive posts can give the same word, so up to 100 further posts are tried; if none
        // differs, the next assert fails.
        for (int i = 0; i < 100 && title(next).equals(first); i++) {
            next = postWordOfTheDay();
        }
        assertNotEquals(first, title(next));
        assertEquals(title(next), DBManager.getInstance().getDayWord(tappedIndex(next)).urduWord);
    }

    @Test
    public void bootArmsTheDailyAlarm() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // No alarm is scheduled before the boot broadcast, so the one found below comes from boot
        // handling.
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        idle();
        // The alarm's PendingIntent carries ALARM_ACTION, so firing it runs the same posting path
        // as the broadcasts above.
        Intent fired = shadowOf(shadowOf(alarmManager).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(Constants.ALARM_ACTION, fired.getAction());
    }

    @Test
    public void theNotificationLeadsThroughTheSplashToThatWordsDetail() {
        launchAndLeave();
        Notification posted = postWordOfTheDay();
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        AlarmNotification notification = Robolectric.buildActivity(AlarmNotification.class, tapped).create().get();
        // Only create() ran, so AlarmNotification hands off to the splash and finishes within
        // onCreate.
        assertTrue(notification.isFinishing());

        SplashActivity splash = startedBy(notification, SplashActivity.class).get();
        // FROM_NOTIF carries the notification origin through the splash, and after go the main
        // screen starts the detail screen itself.
        assertTrue(splash.getIntent().getBooleanExtra("FROM_NOTIF", false));
        waitForGo(splash);
        splash.findViewById(R.id.btn_go_id).performClick();
        MainTabActivity main = startedBy(splash, MainTabActivity.class).get();
        WordDetailActivity detail = startedBy(main, WordDetailActivity.class).get();
        assertEquals(title(posted), text(detail, R.id.tv_urdu_word));
        assertEquals(DBManager.getInstance().getDayWord(tappedIndex(posted)).engWord, text(detail, R.id.tv_eng_word));
        // Lets any pending history write run before the table is checked, so the empty count is
        // not a race.
        idle();
        assertEquals(0, DBManager.getInstance().getAllFavHisRecords(DBManager.TBL_HISTORY).size());
    }

    @Test
    public void aPushLinkOpensTheStoreAndFinishesOnPause() {
        ActivityController<PushNotification> push = Robolectric.buildActivity(PushNotification.class,
                new Intent(context, PushNotification.class).putExtra("LINK", "com.example.app")).setup();
        // The LINK extra is a package name, wrapped into a market details URI for the started
        // activity.
        assertEquals("market://details?id=com.example.app", shadowOf(push.get()).getNextStartedActivity().getDataString());
        assertFalse(push.get().isFinishing());
        push.pause();
        // The activity stays open after starting the store and finishes only once it is paused.
        assertTrue(push.get().isFinishing());

        PushNotification empty = Robolectric.buildActivity(PushNotification.class).setup().get();
        // Without a LINK extra no activity is started.
        assertNull(shadowOf(empty).getNextStartedActivity());
    }
}
