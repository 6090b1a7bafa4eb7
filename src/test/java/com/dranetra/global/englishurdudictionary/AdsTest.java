/*
 * Robolectric tests of when the app's ads load, show and stay out of the way, run through the real
 * screens with AppTestBase's launch and navigation helpers. Remote settings reach the app as a
 * JSON file: its path goes into the system property FirebaseDatabase.FILE_PROPERTY before a
 * FireBaseSettingEnglishUrdu is built, and the @After method clears it. The tests check that those
 * settings become prefs. They check that an interstitial comes before the next screen, both from
 * the splash and on every Nth list tap, and that the app-open ad and the screen lifecycle hide,
 * pause and resume banners. A last test checks that prefs switch ads off.
 */
package com.dranetra.global.englishurdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.dranetra.global.englishurdudictionary.ads.InterstitialAdsCustom;
import com.dranetra.global.englishurdudictionary.engurdudict.MainTabActivity;
import com.dranetra.global.englishurdudictionary.engurdudict.SettingsActivity;
import com.dranetra.global.englishurdudictionary.engurdudict.SplashActivity;
import com.dranetra.global.englishurdudictionary.engurdudict.WordDetailActivity;
import com.dranetra.global.englishurdudictionary.helper.Constants;
import com.dranetra.global.englishurdudictionary.helper.FireBaseSettingEnglishUrdu;
import com.dranetra.global.englishurdudictionary.helper.SharedPref;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

public class AdsTest extends AppTestBase {

    /**
     * The tests write prefs here before a screen opens and read back what remote settings stored.
     */
    private final SharedPref prefs = SharedPref.getInstance();

    @After
    public void clearSettingsFile() {
        // A system property lasts for the whole JVM, so without this the next test would still
        // read the last settings file.
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY);
    }

    /**
     * Writes the JSON to a fresh temp file, points the property at it and builds the settings
     * reader. idle() then runs the main-looper work it queued, so the prefs are written before the
     * caller asserts.
     */
    private void readRemoteSettings(String json) throws Exception {
        File file = File.createTempFile("settings", ".json");
        // The file goes only when the JVM exits, not when the test ends.
        file.deleteOnExit();
        Files.writeString(file.toPath(), json);
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());
        new FireBaseSettingEnglishUrdu(context);
        idle();
    }

    @Test
    public void remoteSettingsBecomePrefsAndAMissingClickCountKeepsTheSavedOne() throws Exception {
        // Each getter below is given the opposite of the expected value as its default, so a key
        // that was never written fails the check: getIntPref(..., 2) must return the 3 stored from
        // the JSON.
        readRemoteSettings("{\"splashNativeShow\": true, \"splashInterstitialShow\": false,"
                + " \"numberOfClicksForInters\": 3, \"mainBannerAd\": false, \"wordDetailNative\": true,"
                + " \"appOpenADShow\": true, \"settingBannerAd\": false, \"exitDialogNativeAd\": true}");
        assertTrue(prefs.getBooleanPref(SharedPref.SPLASHNATIVESHOW, false));
        assertFalse(prefs.getBooleanPref(SharedPref.SPLASHINTERSTITIALSHOW, true));
        assertEquals(3, prefs.getIntPref(SharedPref.NUMBEROFCLICKSFORINTERS, 2));
        assertFalse(prefs.getBooleanPref(SharedPref.MAINBANNERAD, true));
        assertTrue(prefs.getBooleanPref(SharedPref.WORDDETAILNATIVE, false));
        assertTrue(prefs.getBooleanPref(SharedPref.APPOPENADSHOW, false));
        assertFalse(prefs.getBooleanPref(SharedPref.SETTINGBANNERAD, true));
        assertTrue(prefs.getBooleanPref(SharedPref.EXITNATIVEDIALOGAD, false));

        // The second file names only mainBannerAd. The click count stays 3 from the first read,
        // but SPLASHNATIVESHOW reads false even with a true default, so a boolean missing from the
        // file is stored as false.
        readRemoteSettings("{\"mainBannerAd\": true}");
        assertEquals(3, prefs.getIntPref(SharedPref.NUMBEROFCLICKSFORINTERS, 2));
        assertTrue(prefs.getBooleanPref(SharedPref.MAINBANNERAD, false));
        assertFalse(prefs.getBooleanPref(SharedPref.SPLASHNATIVESHOW, true));
    }

    @Test
    public void withoutASettingsFileThePrefsStayAndTheWorkIsDone() throws Exception {
        // workDone is static and outlives a test, so it is cleared by reflection. Passing null to
        // set() works because the field belongs to the class, not to an instance.
        Field workDone = FireBaseSettingEnglishUrdu.class.getDeclaredField("workDone");
        workDone.setAccessible(true);
        workDone.set(null, false);
        prefs.savePref(SharedPref.MAINBANNERAD, false);
        // With no file property set, the reader must still report its work done and leave the
        // saved false alone.
        new FireBaseSettingEnglishUrdu(context);
        idle();
        assertTrue(FireBaseSettingEnglishUrdu.fireBaseWorkDone());
        assertFalse(prefs.getBooleanPref(SharedPref.MAINBANNERAD, true));
    }

    @Test
    public void goPassesThroughTheInterstitialBeforeTheMainScreen() {
        // After the Go tap the interstitial flag is up and no activity has started yet. One second
        // of clock later the flag is down and only then is MainTabActivity started.
        StandInAds.setFill(true);
        SplashActivity splash = launch().get();
        waitForGo(splash);
        splash.findViewById(R.id.btn_go_id).performClick();
        idle();
        assertTrue(Constants.INTERSTITIAL_AD_SHOWING);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(1000);
        assertFalse(Constants.INTERSTITIAL_AD_SHOWING);
        startedBy(splash, MainTabActivity.class);
    }

    @Test
    public void anInterstitialThatFailsToShowStillLeadsOnToTheMainScreen() {
        StandInAds.setFill(true);
        // Even when the ad fails to show, isIntersAdLoaded ends false and the main screen still
        // starts, so a failed show does not strand the user on the splash.
        StandInAds.setShowFails(true);
        SplashActivity splash = launch().get();
        waitForGo(splash);
        splash.findViewById(R.id.btn_go_id).performClick();
        idle();
        assertFalse(InterstitialAdsCustom.isIntersAdLoaded);
        startedBy(splash, MainTabActivity.class);
    }

    @Test
    public void everyNthListTapPassesThroughTheInterstitial() {
        StandInAds.setFill(true);
        // With the count at 3, taps one and two open the word at once and tap three goes through
        // the interstitial. In the "bo" list, row 2 is "bone", and it opens once the second of
        // clock after the ad has run.
        prefs.savePref(SharedPref.NUMBEROFCLICKSFORINTERS, 3);
        MainTabActivity main = openMain().get();
        idleFor(1000);
        type(main, "bo");
        waitUntil(() -> words(main).getAdapter().getCount() == 7);
        tapRow(words(main), 0);
        startedBy(main, WordDetailActivity.class);
        tapRow(words(main), 1);
        startedBy(main, WordDetailActivity.class);

        tapRow(words(main), 2);
        idle();
        assertTrue(Constants.INTERSTITIAL_AD_SHOWING);
        assertNull(shadowOf(main).getNextStartedActivity());
        idleFor(1000);
        assertEquals("bone", text(startedBy(main, WordDetailActivity.class).get(), R.id.tv_eng_word));
    }

    /** The user leaves the app and comes back to it. */
    private static void leaveAndReturn(ActivityController<MainTabActivity> main) {
        main.pause().stop().restart().resume();
        idle();
    }

    @Test
    public void theAppOpenAdHidesTheMainBannerWhileItShowsButNotOverTheExitDialog() {
        StandInAds.setFill(true);
        ActivityController<MainTabActivity> main = openMain();
        FrameLayout banner = main.get().findViewById(R.id.adView);
        assertEquals(1, banner.getChildCount());
        leaveAndReturn(main);
        leaveAndReturn(main);
        assertEquals(View.GONE, banner.getVisibility());
        idleFor(1000);
        assertEquals(View.VISIBLE, banner.getVisibility());

        main.get().showExitDialog();
        leaveAndReturn(main);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    /**
     * Returns the container's first child as an AdView; an empty container gives null.
     */
    private static AdView banner(ActivityController<?> activity, int container) {
        return (AdView) ((FrameLayout) activity.get().findViewById(container)).getChildAt(0);
    }

    @Test
    public void eachScreenPausesAndResumesItsOwnBanner() {
        StandInAds.setFill(true);
        ActivityController<MainTabActivity> main = openMain();
        AdView mainBanner = banner(main, R.id.adView);
        main.get().startActivity(new Intent(main.get(), SettingsActivity.class));
        main.pause();
        ActivityController<SettingsActivity> settings = startedBy(main.get(), SettingsActivity.class);
        main.stop();
        AdView settingsBanner = banner(settings, R.id.adView_setting);
        assertFalse(mainBanner.isLive());
        assertTrue(settingsBanner.isLive());

        settings.pause();
        main.restart().resume();
        settings.stop().destroy();
        assertTrue(mainBanner.isLive());
        assertFalse(settingsBanner.isLive());
    }

    @Test
    public void adsObeyTheirPrefs() {
        StandInAds.setFill(true);
        prefs.savePref(SharedPref.MAINBANNERAD, false);
        prefs.savePref(SharedPref.WORDDETAILNATIVE, false);
        MainTabActivity main = openMain().get();
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.adView)).getChildCount());
        WordDetailActivity detail = openWord(main, "bo", 3);
        idle();
        assertEquals(0, ((FrameLayout) detail.findViewById(R.id.fl_ad_place_detail_id)).getChildCount());

        prefs.savePref(SharedPref.WORDDETAILNATIVE, true);
        detail = openWord(main, "bo", 3);
        idle();
        assertTrue(((FrameLayout) detail.findViewById(R.id.fl_ad_place_detail_id)).getChildAt(0) instanceof NativeAdView);
    }
}
