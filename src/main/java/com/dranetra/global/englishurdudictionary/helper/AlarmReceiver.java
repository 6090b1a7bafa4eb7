/*
 * Receives two broadcasts: on boot it hands the context to Utility.setDailyAlarm, and on the app's
 * own alarm action it shows a word-of-the-day notification, but only when LifecycleHandler reports
 * the app is not running. The notification path runs onReceive, then createChannel on Android O
 * and later, then showNotification. showNotification picks a random rowid, loads that row through
 * DBManager and posts a notification whose tap opens AlarmNotification with the rowid as the INDEX
 * extra. Any exception in this chain is printed and swallowed inside onReceive.
 */
package com.dranetra.global.englishurdudictionary.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.engurdudict.AlarmNotification;
import com.dranetra.global.englishurdudictionary.model.Record;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Set in onReceive before showNotification runs, because showNotification takes no context
     * parameter and builds its intent, builder and manager from this field.
     */
    Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null && intent.getAction() != null) {
                mContext = context;
                // Compared as a literal string against the system boot action; any action other
                // than this one and ALARM_ACTION does nothing.
                if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
                    Utility.getInstance().setDailyAlarm(context);
                } else if (intent.getAction().equals(Constants.ALARM_ACTION)) {
                    if (!LifecycleHandler.isAppRunning()) {
                        // Notification channels exist only from API 26 and must be registered
                        // before notify, or the notification is not shown on those versions;
                        // registering the same channel id again on later alarms does not create a
                        // duplicate.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createChannel(context);
                        }
                        showNotification();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotification() {
        // Picks a row id from 1 to the number of rows in a_Group inclusive.
        int word_id = new Random().nextInt((int) DBManager.getInstance().getWordCount()) + 1;
        Record wordRecord = null;
        try {
            wordRecord = DBManager.getInstance().getDayWord(word_id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Null means no row had this rowid or getDayWord caught a query error, so no notification
        // is posted.
        if (wordRecord == null) {
            return;
        }
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notifIntent = new Intent(mContext, AlarmNotification.class);
        notifIntent.putExtra("INDEX", word_id);
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Notif_Id is both the request code and the notification id, so each new notification
        // replaces the last one. FLAG_UPDATE_CURRENT gives an earlier, still unused PendingIntent
        // this word's INDEX. FLAG_IMMUTABLE is required when targeting Android 12 and above.
        PendingIntent pIntent = PendingIntent.getActivity(mContext, Constants.Notif_Id, notifIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(mContext, Constants.CHANNEL_ID)
                .setContentTitle(wordRecord.urduWord)
                .setContentText(Constants.NotifTitle)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setContentIntent(pIntent)
                .build();

        NotificationManager nManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nManager != null) {
            nManager.notify(Constants.Notif_Id, notification);
        }
    }

    private void createChannel(Context context) {
        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(Constants.CHANNEL_ID, Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(Constants.CHANNEL_DESCRIPTION);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (nManager != null) {
            nManager.createNotificationChannel(channel);
        }
    }
}
