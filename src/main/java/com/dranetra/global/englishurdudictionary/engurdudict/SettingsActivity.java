/*
 * Builds the settings screen: the toolbar with a back arrow, a banner ad, and two switches for
 * daily word notifications and keeping search history. Both switches start from stored preferences
 * that default to true, and each change writes its preference back at once. Turning the daily
 * switch on or off also sets or cancels the daily alarm through Utility. The public methods that
 * take a View handle the clear-history, more-apps, privacy-policy and rate-us actions; their
 * signature is the one a layout onClick attribute needs.
 */
package com.dranetra.global.englishurdudictionary.engurdudict;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.ads.BannerAdsAdaptive;
import com.dranetra.global.englishurdudictionary.helper.Constants;
import com.dranetra.global.englishurdudictionary.helper.DBManager;
import com.dranetra.global.englishurdudictionary.helper.SharedPref;
import com.dranetra.global.englishurdudictionary.helper.Utility;

/**
 * You can clear history, keep or stop keeping history, and enable and disable daily notification
 *
 */

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.adView_setting)
    FrameLayout mAdView;
    @BindView(R.id.switch_k_history)
    SwitchButton switchHistory;

    @BindView(R.id.switch_w_day)
    SwitchButton switchWordNotif;

    /**
     * Copies of the two stored preferences, read once in initViews and then overwritten by each
     * switch listener before it saves.
     */
    boolean isWordDayOn;
    boolean isKeepHistory;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

       // The action bar title is cleared after the toolbar becomes the action bar, and the
       // settings string is then set on the toolbar itself.
       if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle(R.string.settings);
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // The stored flag, which defaults to true when never saved, is passed on to loadBanner,
        // which decides whether the banner appears.
        bannerAdsAdaptive=new BannerAdsAdaptive(this,mAdView);
        bannerAdsAdaptive.loadBanner(SharedPref.getInstance().getBooleanPref(SharedPref.SETTINGBANNERAD,true));

        // Both keys default to true, so a fresh install starts with the daily word and history
        // keeping turned on.
        isWordDayOn = SharedPref.getInstance().getBooleanPref("is_daily",true);
        isKeepHistory = SharedPref.getInstance().getBooleanPref("is_keep_history",true);

        switchWordNotif.setChecked(isWordDayOn);
        switchHistory.setChecked(isKeepHistory);

        switchWordNotif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isWordDayOn=b;
                // The preference is saved before the alarm call, so the stored value follows the
                // switch even if setting or cancelling the alarm fails.
                SharedPref.getInstance().savePref("is_daily",isWordDayOn);
                if (isWordDayOn) {
                    Utility.getInstance().setDailyAlarm(mContext);
                }
                else{
                    Utility.getInstance().cancelAlarm(mContext);
                }

                // Re-applies the value this listener has just received, so the switch shows
                // exactly what was stored.
                switchWordNotif.setChecked(isWordDayOn);
            }
        });
        switchHistory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isKeepHistory=b;
                // Unlike the daily switch, the view is updated before the preference is saved, and
                // no alarm or other side effect is involved.
                switchHistory.setChecked(isKeepHistory);
                SharedPref.getInstance().savePref("is_keep_history",isKeepHistory);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Deletes every history row through DBManager but leaves the keep-history setting unchanged,
     * so new searches may still be recorded.
     */
    public void onClickClear(View view){
        DBManager.getInstance().deleteAllHistoryRecords();
        Utility.getInstance().showToast(mContext,"History cleared");
    }

    public void onMoreApps(View view) {

        // The store app's search for the developer comes first. If no app can open that link, a
        // second attempt opens the developer's web page, with the name written with a space.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio")));
        }
        catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="+"Example Studio")));
        }
    }


    public void onPrivacyPolicy(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.privacyPolicyLink)));
    }


    /**
     * Passes this app's own package name, so the store page opened is the one for this dictionary.
     */
    public void onClickRateUs(View view) {
        Utility.getInstance().openStore(mContext,getPackageName());
    }
}
