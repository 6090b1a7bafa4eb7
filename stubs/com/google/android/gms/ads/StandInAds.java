/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here); see StandInAds. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The switch of the ads stand-in. It reaches no network: every load reports a no-fill failure
 * through its callback, unless a test calls setFill(true); then loads give blank ads, and a
 * full-screen ad's show reports shown at once and dismissed a second later, or a failure to show
 * after setShowFails(true). Callbacks come on the main thread, as the SDK's do.
 */
public final class StandInAds {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static boolean sFill;
    static boolean sShowFails;

    private StandInAds() {
    }

    /** For tests only. */
    public static void setFill(boolean fill) {
        sFill = fill;
    }

    /** For tests only: full-screen shows then fail, as when the SDK meets an internal error. */
    public static void setShowFails(boolean showFails) {
        sShowFails = showFails;
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** Runs onFill when the stand-in fills, else reports no fill to onFailure. */
    static void load(Runnable onFill, AdListener onFailure) {
        post(() -> {
            if (sFill) {
                onFill.run();
            } else if (onFailure != null) {
                onFailure.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        }, 0);
    }

    public static <AdT> void load(AdLoadCallback<AdT> callback, AdT ad) {
        load(() -> callback.onAdLoaded(ad), new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                callback.onAdFailedToLoad(loadAdError);
            }
        });
    }
}
