/*
 * Runs at process start to expose the application as a static context, start the remote settings
 * and preload an app-open ad. A lifecycle handler calls showAppOpenAd when the app's first
 * activity starts, which is when the app comes back to the foreground. At most one ad is held in
 * mAppOpenAd and at most one load runs at a time, tracked by mIsLoadingAd. The callbacks of a
 * shown ad report to the registered listener, and dismissing the ad drops it and loads the next
 * one.
 */
package com.dranetra.global.englishurdudictionary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dranetra.global.englishurdudictionary.helper.Constants;
import com.dranetra.global.englishurdudictionary.helper.FireBaseSettingEnglishUrdu;
import com.dranetra.global.englishurdudictionary.helper.LifecycleHandler;
import com.dranetra.global.englishurdudictionary.helper.SharedPref;
import com.dranetra.global.englishurdudictionary.listener.MyAppOPenAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The application: starts the remote settings, tracks the activities, and shows the app-open ad
 * when the app comes back to the foreground.
 */
public class Global extends Application {

    /**
     * Set in onCreate. Until then globalContext returns null, so SharedPref cannot be read before
     * the application is created.
     */
    private static Global sGlobal;
    private MyAppOPenAdListener myAppOPenAdListener;
    private AppOpenAd mAppOpenAd;
    private boolean mIsLoadingAd;

    public static Context globalContext() {
        return sGlobal;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sGlobal = this;
        // LifecycleHandler calls onAppForeground only when its count of started activities goes
        // from 0 to 1, so switching between activities in the app shows no ad.
        registerActivityLifecycleCallbacks(new LifecycleHandler() {
            @Override
            protected void onAppForeground(Activity activity) {
                showAppOpenAd(activity);
            }
        });
        new FireBaseSettingEnglishUrdu(this);
        // The load starts at launch so an ad can already be held at the first return to the
        // foreground.
        loadAppOpenAd();
    }

    public void setMyAppOPenAdListener(MyAppOPenAdListener listener) {
        myAppOPenAdListener = listener;
    }

    private void loadAppOpenAd() {
        // Prevents a second request while one ad is held or another is still loading.
        if (mAppOpenAd != null || mIsLoadingAd) {
            return;
        }
        mIsLoadingAd = true;
        AppOpenAd.load(this, getString(R.string.admob_appopen_ad_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        mIsLoadingAd = false;
                        mAppOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load only clears the flag; the next foreground return starts a
                        // new load.
                        mIsLoadingAd = false;
                    }
                });
    }

    /**
     * Not during the splash or the exit dialog (both set IS_SPLASH) nor over an interstitial. With
     * no ad held, one is loaded for the next return.
     */
    private void showAppOpenAd(Activity activity) {
        // The preference defaults to true, so the ad shows until the remote settings turn it off.
        if (!SharedPref.getInstance().getBooleanPref(SharedPref.APPOPENADSHOW, true)
                || Constants.IS_SPLASH || Constants.INTERSTITIAL_AD_SHOWING) {
            return;
        }
        // With nothing loaded, this return shows no ad; the load only prepares one for a later
        // return.
        if (mAppOpenAd == null) {
            loadAppOpenAd();
            return;
        }
        mAppOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (myAppOPenAdListener != null) {
                    myAppOPenAdListener.appOpenAdShowing();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad is dropped after one showing, and the next load starts right away.
                mAppOpenAd = null;
                if (myAppOPenAdListener != null) {
                    myAppOPenAdListener.appOpenAdClosed();
                }
                loadAppOpenAd();
            }
        });
        mAppOpenAd.show(activity);
    }
}
