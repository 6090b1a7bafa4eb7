/*
 * Loads and shows AdMob interstitials and reports their lifecycle to an owner through
 * InterstitialAdListenerCustom. The loaded ad and its loaded flag are static, so all instances
 * share one ad. callInterstitialAds starts a load only while no ad is held. showInterstitialAds
 * shows the ad only when the global click counter is a multiple of the click set; otherwise it
 * reports a close right away. The full-screen callback attached by setInterstitialListener clears
 * the ad after it is dismissed or fails to show, updates Constants.INTERSTITIAL_AD_SHOWING and, on
 * dismissal, can start the next load.
 */
package com.dranetra.global.englishurdudictionary.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.helper.Constants;

public class InterstitialAdsCustom {
    /**
     * Shared by every instance; null means no ad is ready and a new load may start.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Set true when a load succeeds and when a load is blocked because an ad is already held;
     * cleared once the ad shows, fails to show or is dismissed.
     */
    public static boolean isIntersAdLoaded = false;
    private static final String TAG = "IntersAd3";
    private int numOfAdsCallSuccess = 0;
    /**
     * Copied from the last showInterstitialAds call that actually showed an ad, and read when that
     * ad is dismissed.
     */
    private boolean skipReload = false;

    private Context context;

    private InterstitialAdListenerCustom myInterstitialListener;

    public InterstitialAdsCustom(Context context) {
        this.context = context;
    }

    //--------------------------------Set Listener -----
    public void setInterstitialAdListener(InterstitialAdListenerCustom myInterstitialListener) {
        this.myInterstitialListener = myInterstitialListener;
        // From this point on, loads use the application context instead of the context passed to
        // the constructor.
        context = context.getApplicationContext();
    }

    //----------------set Inter Listener -------------
    private void setInterstitialListener() {
        // Replaces the shared ad's callback, so its events go to whichever instance called this
        // last, with that instance's listener and skipReload value.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();

                Log.i(TAG, "onAdClicked: ");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Constants.INTERSTITIAL_AD_SHOWING = false;
                // Clearing the showing flag tells other code the full-screen ad is gone before the
                // owner's close callback runs.
                isIntersAdLoaded = false;
                super.onAdDismissedFullScreenContent();
                Log.i(TAG, "onAdDismissedFullScreenContent: ");

                if (myInterstitialListener != null) {
                    myInterstitialListener.onAdClosedC();
                }
                // Clearing the ad is what allows callInterstitialAds to start a fresh load instead
                // of being blocked.
                mInterstitialAd = null;
                // A replacement is requested here unless the last show call asked to skip it.
                if (!skipReload) {
                    skipReload = false;
                    callInterstitialAds();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError);
                Constants.INTERSTITIAL_AD_SHOWING = false;
                isIntersAdLoaded = false;
                Log.i(TAG, "onAdFailedToShowFullScreenContent: ");

                // No reload happens here; the next callInterstitialAds starts a new load. The owner
                // is told the ad closed, so the flow waiting on it goes on.
                mInterstitialAd = null;
                if (myInterstitialListener != null) {
                    myInterstitialListener.onAdClosedC();
                }
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                super.onAdImpression();
                Log.i(TAG, "onAdImpression: ");

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                super.onAdShowedFullScreenContent();
                Constants.INTERSTITIAL_AD_SHOWING = true;
                // A shown interstitial cannot be shown again, so the loaded flag drops even though
                // mInterstitialAd stays set until dismissal.
                isIntersAdLoaded = false;
                Log.i(TAG, "onAdShowedFullScreenContent: ");
                if (myInterstitialListener != null) {
                    myInterstitialListener.onAdShowingC();
                }
            }
        });
    }

    public void callInterstitialAds() {
        if (mInterstitialAd == null) {
            Log.i(TAG, "callInterstitialAds: Ad is Loading");
            InterstitialAd.load(
                    context,
                    context.getResources().getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i(TAG, "onAdFailedToLoad: ");
                            // The owner is told about the failure before the shared fields are
                            // cleared.
                            if (myInterstitialListener != null) {
                                myInterstitialListener.onAdFailedC();
                            }
                            mInterstitialAd = null;
                            isIntersAdLoaded = false;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            isIntersAdLoaded = true;
                            // A global counter of successful loads across all instances; here it
                            // is only used in the log line.
                            Constants.NUM_OF_ADS_LOAD_SUCCESS += 1;
                            Log.i(TAG, "onAdLoaded:Main  :" + context.getClass().getName() +
                                    "\n Num of Success Calls loaded > " + Constants.NUM_OF_ADS_LOAD_SUCCESS);
                            // The callback is attached as soon as the ad arrives, so it is in
                            // place even if the ad is later shown through an instance with no
                            // listener.
                            setInterstitialListener();
                            if (myInterstitialListener != null) {
                                myInterstitialListener.onAdLoadedC();
                            }
                        }
                    });
        } else {
            Log.i(TAG, "Inters Already loaded and again called, So request Blocked ");
            // Marks the held ad as ready without requesting another one.
            isIntersAdLoaded = true;
        }
    }

    public void showInterstitialAds(Activity activity, boolean skipReload) {
        // If NUM_OF_CLICK_SET is 3, a click count of 6 shows the ad and 7 skips it; in both cases
        // the owner receives onAdClosedC, right away when skipped and after dismissal when shown.
        if (mInterstitialAd == null || (Constants.NUM_OF_CLICKS_FOR_AD % Constants.NUM_OF_CLICK_SET != 0)) {
            if (mInterstitialAd != null) {
                // Rebinding here points the held ad's later callbacks at this instance even though
                // nothing is shown now.
                setInterstitialListener();
            }
            if (myInterstitialListener != null) {
                myInterstitialListener.onAdClosedC();
            }
        } else {
            mInterstitialAd.show(activity);
            // skipReload is stored only on this path, so a skipped show leaves the earlier value
            // in place.
            this.skipReload = skipReload;
            if (myInterstitialListener != null) {
                // The callback is rebound only when this instance has a listener; otherwise the
                // one bound by an earlier load or show keeps handling this ad.
                setInterstitialListener();
            }
        }
    }


    /**
     * Callbacks to the owner. onAdClosedC also fires when showInterstitialAds skips showing and
     * when a show fails.
     */
    public interface InterstitialAdListenerCustom {
        public void onAdClosedC();

        public void onAdFailedC();

        public void onAdLoadedC();

        public void onAdShowingC();
    }
}
