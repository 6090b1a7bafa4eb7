/*
 * Loads an adaptive anchored AdMob banner into a given FrameLayout. loadBanner posts the work to
 * the container's message queue. There, loadBannerA destroys any previous banner, clears the
 * container, adds a new AdView sized by getAdSize and requests an ad. The attached AdListener only
 * logs events. Repeated calls therefore leave at most one banner in the container.
 */
package com.dranetra.global.englishurdudictionary.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.dranetra.global.englishurdudictionary.R;

public class BannerAdsAdaptive {
    private static final String TAG = "IntersAd3";
    /**
     * The banner this instance loaded last. Each load destroys it and replaces it.
     */
    public AdView adView;
    /**
     * Supplies the window used for screen measurement and the resources that hold the ad unit id.
     */
    private Activity activity;
    private FrameLayout adContainerView;

    public BannerAdsAdaptive(Activity activity, FrameLayout adContainerView) {
        this.adContainerView = adContainerView;
        this.activity = activity;
    }

    /**
     * Does nothing when isEnabled is false. Otherwise the actual load is deferred through
     * sendUpdateToUI.
     */
    public void loadBanner(boolean isEnabled) {
        if (isEnabled) {
            sendUpdateToUI.run();
        }
    }

    private void loadBannerA() {
        // The old view is destroyed before it is replaced, and removeAllViews then detaches it
        // from the container.
        if (adView != null)
            adView.destroy();
        adView = new AdView(activity);

        adView.setAdUnitId(activity.getResources().getString(R.string.admob_banner_id));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Every callback only logs under the shared tag; none of them changes state or retries a
        // failed load.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.i(TAG, "onAdClickedBanner: ");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i(TAG, "onAdClosedBanner: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, "onAdFailedToLoadBanner: ");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i(TAG, "onAdImpressionBanner: ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i(TAG, "onAdLoadedBanner: ");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.i(TAG, "onAdOpenedBanner: ");
            }
        });

    }

    // Determine the screen width (less decorations) to use for the ad width.
    private AdSize getAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth is in pixels and returns 0 until the container has been laid out.
        float adWidthPixels = adContainerView.getWidth();

        // Falls back to the full screen width when the container has no measured width yet.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units: 1080 px at density 2.625 gives 411.43, and
        // the int cast truncates it to 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    // Posts the banner load onto the ad container's UI thread
    private Runnable sendUpdateToUI = new Runnable() {
        public void run() {
            // Posting lets pending layout run first, so getAdSize can read the container's real
            // width instead of zero.
            adContainerView.post(new Runnable() {
                @Override
                public void run() {
                    loadBannerA();
                }
            });
        }
    };
}
