package com.dranetra.global.englishurdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranetra.global.englishurdudictionary.ads.InterstitialAdsCustom;
import com.dranetra.global.englishurdudictionary.ads.NativeAdUniType;
import com.dranetra.global.englishurdudictionary.engurdudict.MainTabActivity;
import com.dranetra.global.englishurdudictionary.engurdudict.SplashActivity;
import com.dranetra.global.englishurdudictionary.engurdudict.WordDetailActivity;
import com.dranetra.global.englishurdudictionary.frags.DictionaryFragment;
import com.dranetra.global.englishurdudictionary.helper.Constants;
import com.dranetra.global.englishurdudictionary.helper.DBManager;
import com.dranetra.global.englishurdudictionary.model.Record;
import com.garvirel.TextToSpeechHelper;
import com.google.android.gms.ads.StandInAds;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android does and clears the app's static state, which outlives one test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Context context;

    @Before
    public void resetStaticState() {
        context = RuntimeEnvironment.getApplication();
        StandInAds.setFill(false);
        StandInAds.setShowFails(false);
        InterstitialAdsCustom.mInterstitialAd = null;
        InterstitialAdsCustom.isIntersAdLoaded = false;
        NativeAdUniType.mNativeAd = null;
        Constants.IS_SPLASH = false;
        Constants.INTERSTITIAL_AD_SHOWING = false;
        Constants.wordsArr.clear();
        idle();
    }

    @After
    public void closeSingletons() {
        DBManager.getInstance().close();
        TextToSpeechHelper.getInstance().shutDownTts();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, while background threads do their work. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Builds the activity that the given one started last, from the intent it started it with. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> startedBy(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> started = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return started;
    }

    /** The launcher's intent, started as Android starts it. */
    protected ActivityController<SplashActivity> launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    /** Runs the splash's clock a second at a time, while the word load goes on, until its Go card shows. */
    protected static void waitForGo(SplashActivity splash) {
        View go = splash.findViewById(R.id.cv_btn_id);
        waitUntil(() -> {
            idleFor(1000);
            return go.getVisibility() == View.VISIBLE;
        });
    }

    /** From the launcher through the splash's Go, and any interstitial, to the main screen. */
    protected ActivityController<MainTabActivity> openMain() {
        ActivityController<SplashActivity> splash = launch();
        waitForGo(splash.get());
        splash.get().findViewById(R.id.btn_go_id).performClick();
        idleFor(1000);
        splash.pause();
        ActivityController<MainTabActivity> main = startedBy(splash.get(), MainTabActivity.class);
        splash.stop().destroy();
        return main;
    }

    /** The view of the main screen's tab fragment of this class. */
    protected static View tab(MainTabActivity main, Class<? extends Fragment> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(tab + " not shown");
    }

    /** Taps a row of a list as its adapter binds it. */
    protected static void tapRow(ListView list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
    }

    protected static void type(MainTabActivity main, String prefix) {
        EditText search = tab(main, DictionaryFragment.class).findViewById(R.id.et_eng_search);
        search.setText(prefix);
    }

    protected static ListView words(MainTabActivity main) {
        return tab(main, DictionaryFragment.class).findViewById(R.id.lv_records);
    }

    /** Types the prefix, waits for the filtered list, and taps its row. */
    protected static WordDetailActivity openWord(MainTabActivity main, String prefix, int row) {
        type(main, prefix);
        waitUntil(() -> ((Record) words(main).getAdapter().getItem(0)).engWord.startsWith(prefix));
        tapRow(words(main), row);
        idleFor(1000);
        return startedBy(main, WordDetailActivity.class).get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
