/*
 * Wraps one private SharedPreferences file with boolean and int getters and savers. The public
 * keys name the ad switches and counts. Each call looks the file up again through Global's
 * context, so the application must be created first.
 */
package com.dranetra.global.englishurdudictionary.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranetra.global.englishurdudictionary.Global;

/**
 * The app's preferences. The keys below hold the ad settings that FireBaseSettingEnglishUrdu
 * copies from the remote settings.
 */
public class SharedPref {

    public static final String SPLASHNATIVESHOW = "splash_native_show";
    public static final String SPLASHINTERSTITIALSHOW = "splash_interstitial_show";
    public static final String NUMBEROFCLICKSFORINTERS = "number_of_clicks_for_inters";
    public static final String MAINBANNERAD = "main_banner_ad";
    public static final String WORDDETAILNATIVE = "word_detail_native";
    public static final String APPOPENADSHOW = "app_open_ad_show";
    public static final String SETTINGBANNERAD = "setting_banner_ad";
    public static final String EXITNATIVEDIALOGAD = "exit_native_dialog_ad";

    private static final String PREF_NAME = "eng_urdu_dictionary";
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final SharedPref sSharedPref = new SharedPref();

    public static SharedPref getInstance() {
        return sSharedPref;
    }

    private SharedPreferences prefs() {
        // The file is private to the app, and the lookup needs Global.onCreate to have run.
        return Global.globalContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBooleanPref(String key, boolean defValue) {
        // Returns defValue when the key has never been saved.
        return prefs().getBoolean(key, defValue);
    }

    public int getIntPref(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void savePref(String key, boolean value) {
        // apply writes to disk in the background, but reads made after it already see the new
        // value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public void savePref(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
