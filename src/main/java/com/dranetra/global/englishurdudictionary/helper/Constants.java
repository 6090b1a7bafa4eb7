/*
 * Holds mutable statics shared across the app: the in-memory word list that DBManager.getAllWords
 * fills, ad counters and flags, and the ids and strings AlarmReceiver uses for its alarm action,
 * notification channel and notification.
 */
package com.dranetra.global.englishurdudictionary.helper;

import com.dranetra.global.englishurdudictionary.model.Record;

import java.util.ArrayList;

public class Constants {
    /**
     * Rebuilt by DBManager.getAllWords, which clears it before querying, so it is left empty
     * rather than stale when that query fails.
     */
    public static ArrayList<Record> wordsArr = new ArrayList<>();
    public static boolean IS_SPLASH = false;
    public static int NUM_OF_CLICKS_FOR_AD = 0;
    public static int NUM_OF_ADS_LOAD_SUCCESS = 0;
    public static int NUM_OF_CLICK_SET = 2;
    public static boolean INTERSTITIAL_AD_SHOWING = false;
    public static int Notif_Id = 1212;
    public static int Alarm_Id = 1010;
    public static final String ALARM_ID = "alarm_id";
    /**
     * Must equal the action on the alarm intent, since AlarmReceiver ignores any action other than
     * this and the boot action.
     */
    public static final String ALARM_ACTION = "eud_alarm";
    public static final String CHANNEL_NAME = "English Urdu Dictionary Alarm";
    public static final String CHANNEL_ID = "eud_channel";
    public static final String CHANNEL_DESCRIPTION = "English Urdu Dictionary Alarm";
    public static String NotifMessage = "Today's Word";
    public static String NotifTitle = "Word of the day";

    /**
     * Dialog Title
     */
    public static String notifDialogTitle = "Weekly English Urdu Dictionary Notification";

    /**
     * Links
     */
    public static String moreAppsLink = "https://play.google.com/store/apps/developer?id=Sample+Studio";
    public static String privacyPolicyLink = "https://sample-studio.example/privacy_policy/privacy_policy.html";

    /**
     * Tracker Variables
     */
    public static String trackerEvent = "English Urdu Dictionary Notification";
    public static String trackerLabel = "Daily Notification";

}
