/*
 * Gives activities a shared setup and ad lifecycle. onCreate stores the context, inflates
 * getLayoutResource, binds ButterKnife fields, and then calls initData and initViews in that
 * order, so bound views are ready in both. Resume, pause and destroy are forwarded to the ad view
 * of whatever banner a subclass stores in bannerAdsAdaptive. Helper methods start another
 * activity, or start one for a result, with optional extras.
 */
package com.dranetra.global.englishurdudictionary.engurdudict;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dranetra.global.englishurdudictionary.ads.BannerAdsAdaptive;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    protected BannerAdsAdaptive bannerAdsAdaptive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so that initData and initViews can already use mContext.
        mContext = this;

        setContentView(getLayoutResource());

        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout it just inflated.
        ButterKnife.bind(this);

        // initData runs before initViews, so data loaded there is available when views are
        // configured.
        initData(savedInstanceState);

        initViews(savedInstanceState);
    }

    protected abstract int getLayoutResource();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onResume() {
            // Each activity's resume, pause or destroy acts on the banner that it loaded itself.
            if (bannerAdsAdaptive != null && bannerAdsAdaptive.adView != null)
                bannerAdsAdaptive.adView.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
            // The null checks let subclasses that never create a banner, or whose banner has no ad
            // view yet, pass through unchanged.
            if (bannerAdsAdaptive != null && bannerAdsAdaptive.adView != null)
                bannerAdsAdaptive.adView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (bannerAdsAdaptive != null && bannerAdsAdaptive.adView != null)
            bannerAdsAdaptive.adView.destroy();
        super.onDestroy();
    }

    /**
     * A null bundle starts the activity with no extras. Any exception from building or starting
     * the intent is printed and swallowed, so callers get no sign that the launch failed.
     */
    public void startActivityBase(Class cls, Bundle bundle) {
        try {
            Intent intent = new Intent(BaseActivity.this, cls);
            if (bundle != null)
                intent.putExtras(bundle);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startActivityBase(Class cls) {
        startActivityBase(cls, null);
    }

    /**
     * requestCode comes back in this activity's onActivityResult. Failures are printed and
     * swallowed in the same way as startActivityBase.
     */
    protected void startActivityforResult(int requestCode, Class cls, Bundle bundle) {
        try {
            Intent i = new Intent(BaseActivity.this, cls);
            if (bundle != null)
                i.putExtras(bundle);
            startActivityForResult(i, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void startActivityforResult(int requestCode, Class cls) {
        startActivityforResult(requestCode, cls, null);
    }

}
