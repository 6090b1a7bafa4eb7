/*
 * Requests one native ad for a given ad unit and, once it arrives, inflates ad_unified, fills in
 * its headline, body and action button, and puts that view in the given frame. Loading is
 * asynchronous: loadNativeAd returns at once and the work happens in the loaded callback. The
 * static mNativeAd is shared by every instance, so each new ad destroys the one loaded before it.
 */
package com.dranetra.global.englishurdudictionary.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranetra.global.englishurdudictionary.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads one native ad into the given frame, laid out by ad_unified. The last ad loaded by any
 * instance is kept in mNativeAd.
 */
public class NativeAdUniType {
    private static final String TAG = "NativeAd";
    /**
     * Static, so it is replaced by whichever instance loads next, and the ad it held before is
     * destroyed.
     */
    public static NativeAd mNativeAd;
    private Activity activity;
    private Context context;
    private FrameLayout adFrame;

    public NativeAdUniType(Activity activity, Context context, FrameLayout adFrame) {
        this.activity = activity;
        this.context = context;
        this.adFrame = adFrame;
    }

    public void loadNativeAd() {
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.native_advance_video_ad_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // An ad that arrives after its screen is gone is dropped.
                        if (activity.isDestroyed()) {
                            // Destroying the unused ad releases its resources; nothing is added to
                            // the frame.
                            nativeAd.destroy();
                            return;
                        }
                        // The previous ad is destroyed before the reference is overwritten, so it
                        // is not left undestroyed.
                        if (mNativeAd != null) {
                            mNativeAd.destroy();
                        }
                        mNativeAd = nativeAd;
                        // Inflated with no parent; the frame becomes its parent through addView
                        // below.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null);
                        populateNativeAdView(nativeAd, adView);
                        // Clearing the frame first keeps it at one ad view, even after repeated
                        // loads.
                        adFrame.removeAllViews();
                        adFrame.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure is only logged, and the frame keeps whatever it showed before.
                        Log.i(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each asset view is registered with the NativeAdView so the ad SDK can track it. setNativeAd
     * comes last, after all the views are registered.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        // Body and button are optional parts of a native ad.
        body.setVisibility(nativeAd.getBody() == null ? View.GONE : View.VISIBLE);
        body.setText(nativeAd.getBody());
        adView.setBodyView(body);
        // The button becomes INVISIBLE rather than GONE, so it keeps its space in the layout,
        // while an empty body collapses.
        callToAction.setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        callToAction.setText(nativeAd.getCallToAction());
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
    }
}
