/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here); see StandInAds. */
package com.google.android.gms.ads;

import android.app.Activity;

/** What the interstitial and the app-open ad share: a blank ad shown for a second. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (StandInAds.sShowFails) {
            StandInAds.post(() -> {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(0, "Internal error.", "com.google.android.gms.ads"));
            }, 0);
            return;
        }
        StandInAds.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        }, 0);
        StandInAds.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        }, 1000);
    }
}
