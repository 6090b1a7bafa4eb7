/*
 * Runs the splash screen, which loads the word database on a background thread while native and
 * interstitial ads load, then shows a Go button. A one-second Handler poll, started in onResume
 * and stopped in onPause, decides when Go appears from three conditions: whether the words are
 * loaded, which ads are ready, and how much time has passed. Go shows the interstitial when one is
 * cached and allowed. Otherwise it opens MainTabActivity directly. When an interstitial is shown,
 * the main screen opens from onAdClosedC instead. The word index and notification flag from the
 * starting intent are passed on to the main screen unchanged.
 */
package com.dranetra.global.englishurdudictionary.engurdudict;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.ads.InterstitialAdsCustom;
import com.dranetra.global.englishurdudictionary.ads.NativeAdUniType;
import com.dranetra.global.englishurdudictionary.helper.Constants;
import com.dranetra.global.englishurdudictionary.helper.DBManager;
import com.dranetra.global.englishurdudictionary.helper.SharedPref;
import com.garvirel.TextToSpeechHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivity extends BaseActivity implements InterstitialAdsCustom.InterstitialAdListenerCustom {

    public static final String TAG = "SplashActivity";

    @BindView(R.id.tv_app_name_label)
    TextView highlightedAppNameBand;

   @BindView(R.id.fl_native_ad_holder_id)
    FrameLayout nativeAdFL;
    @BindView(R.id.cv_btn_id)
    CardView btnGoCV;
    @BindView(R.id.btn_go_id)
    Button btnGo;
    @BindView(R.id.avi)
    AVLoadingIndicatorView mAviView;
    @BindView(R.id.loading_data_id)
    TextView loadingDataText;


    @BindView(R.id.splash_nativead_layout)
    LinearLayout lloNativeAd;

    /**
     * Milliseconds counted by the poll in steps of 1000. onResume never resets it, so time spent
     * before a pause still counts after the screen comes back.
     */
    private long mTimePassed = 0;
    private int mAdFailCount = 0;
    /**
     * Word index from the INDEX extra, 0 when it is absent, forwarded to the main screen.
     */
    private int wordNo;
    private boolean mFromNotification=false;

    /**
     * Set on the UI thread once the database work ends with the words loaded. Go waits for it.
     */
    private boolean mDbOptComplete = false;
    private boolean activityClosed = false;
    private ExecutorService mExeService;



    @Override
    protected int getLayoutResource() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        wordNo = getIntent().getIntExtra("INDEX", 0);
        mFromNotification = getIntent().getBooleanExtra("FROM_NOTIF",false);
        TextToSpeechHelper.getInstance().initialize(mContext,null);

        // A single thread runs the database work off the UI thread. Keeping the ExecutorService in
        // a field lets onDestroy shut it down.
        mExeService = Executors.newSingleThreadExecutor();

        startAsyncTask();

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Stays true while the splash is showing, and is set back to false only in
        // startMainActivity.
        Constants.IS_SPLASH = true;

        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  // The interstitial is used only when a static ad is already cached and the
                  // preference, which defaults to true, allows it.
                  if (InterstitialAdsCustom.mInterstitialAd != null && SharedPref.getInstance().getBooleanPref(SharedPref.SPLASHINTERSTITIALSHOW, true)) {
                     interstitialAdsCustom.showInterstitialAds(SplashActivity.this,true);

                } else {

                      startMainActivity();

                }
            }
        });

    }


    void startAnim() {
        mAviView.smoothToShow();
    }

    void stopAnim() {
        mAviView.smoothToHide();
    }

    /**
     * Finishing the splash after starting the main screen keeps Back from returning to it.
     */
    private void startMainActivity() {
        Constants.IS_SPLASH = false;
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", wordNo);
        bundle.putBoolean("FROM_NOTIF",mFromNotification);
        startActivityBase(MainTabActivity.class, bundle);
        finish();
    }

    private InterstitialAdsCustom interstitialAdsCustom;
    @Override
    protected void onResume() {
        startAnim();
        activityClosed = false;
        // The ad helper is built on the first resume only, and an interstitial is requested only
        // when no static ad is already cached.
        if (interstitialAdsCustom==null){
            Log.i(TAG, "onResume: Ads Context was null now Found"+ getClass().getName());
            interstitialAdsCustom = new InterstitialAdsCustom(SplashActivity.this);
            interstitialAdsCustom.setInterstitialAdListener(this);
            if (InterstitialAdsCustom.mInterstitialAd==null){
                Log.i(TAG, "onResume: Inters Ad was null so called"+getClass().getName());
                interstitialAdsCustom.callInterstitialAds();
            }
        }


        // Removing the callback before posting it ensures that repeated resumes never leave two
        // polling loops running.
        handler.removeCallbacks(sendUpdatesToUI);
        handler.postDelayed(sendUpdatesToUI, 1000);
        // Go is hidden on every resume and comes back through the poll. Because mTimePassed keeps
        // its value, Go can reappear on the first poll run, one second after the screen returns.
        if (btnGoCV.getVisibility() == View.VISIBLE) {
            hideGoBtn();
        }

        // A native ad is requested only when none is cached and the splash native preference,
        // which defaults to true, is on.
        if (NativeAdUniType.mNativeAd == null && SharedPref.getInstance().getBooleanPref(SharedPref.SPLASHNATIVESHOW, true)) {
            new NativeAdUniType(SplashActivity.this, SplashActivity.this,nativeAdFL).loadNativeAd();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        stopAnim();
        // Stopping the poll here means no Go button change happens while the screen is hidden.
        activityClosed = true;
        handler.removeCallbacks(sendUpdatesToUI);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The static native ad is destroyed and cleared, so the check in onResume will request a
        // new one.
        if (NativeAdUniType.mNativeAd != null) {
            NativeAdUniType.mNativeAd.destroy();
            NativeAdUniType.mNativeAd = null;
        }
        if (!mExeService.isTerminated()) {
            // shutdownNow interrupts the database task if it is still running when the activity
            // goes away.
            mExeService.shutdownNow();
        }
        super.onDestroy();
    }

    public void startAsyncTask() {

        mExeService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The shared list is emptied first, so the emptiness check below reflects only
                    // this load.
                    Constants.wordsArr.clear();
                    DBManager.getInstance().createDataBase();
                    DBManager.getInstance().getAllWords();
                } catch (IOException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Runs even after an exception, since both catches only log. An empty list means the
                // database could not be made or read, and the user is told so in place of Go.
                final boolean loaded = !Constants.wordsArr.isEmpty();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is set on the UI thread, the same thread the handler poll runs
                        // on, so the poll reads it without any locking.
                        mDbOptComplete = loaded;
                        if (!loaded) {
                            stopAnim();
                            loadingDataText.setText("The words could not be loaded. Free some storage and open the app again.");
                        }
                    }
                });
            }
        });
    }

    /**
     * Go and the app name band take turns in the same spot: exactly one of them is visible at a
     * time.
     */
    private void showGoBtn() {
        btnGoCV.setVisibility(View.VISIBLE);
        highlightedAppNameBand.setVisibility(View.INVISIBLE);
    }

    private void hideGoBtn() {
        btnGoCV.setVisibility(View.INVISIBLE);
        highlightedAppNameBand.setVisibility(View.VISIBLE);
    }

    /**
     * Created while the activity is being built, so its posts run on the main thread.
     */
    private final Handler handler = new Handler();


    // Polls every second until the ads are ready or the wait times out, then shows the Go button
    private Runnable sendUpdatesToUI = new Runnable() {
        public void run() {
            // The first run comes 1 s after resume with mTimePassed at 0, so 3000 is reached about
            // 4 s in. Go appears at 3000 with both ads ready, at 5000 with only the native ad, and
            // at 7000 in any case, but never before the words are loaded.
            if (mDbOptComplete && NativeAdUniType.mNativeAd != null && InterstitialAdsCustom.isIntersAdLoaded && mTimePassed >= 3 * 1000) {
                mAviView.smoothToHide();
                loadingDataText.setText(" ");
                showGoBtn();
                return;
            }else if(mDbOptComplete && NativeAdUniType.mNativeAd!=null && mTimePassed >= 5 * 1000 ){
                mAviView.smoothToHide();
                loadingDataText.setText(" ");
                showGoBtn();
                return;
            }else if (mDbOptComplete && mTimePassed >= 7 * 1000) {

                mAviView.smoothToHide();
                loadingDataText.setText(" ");
                showGoBtn();
                return;
            }
            // Each run with no condition met adds one second and posts itself again. Once Go is
            // shown, the loop stops until the next resume.
            mTimePassed += 1000;
            handler.postDelayed(this, 1000);
        }
    };



    @Override
    public void onAdShowingC() {

    }

    @Override
    public void onAdFailedC() {
    }

    @Override
    public void onAdLoadedC() {

    }

    @Override
    public void onAdClosedC() {
        // Closing the interstitial is the only way from the ad to the main screen. The other ad
        // callbacks do nothing.
        startMainActivity();
    }
}
