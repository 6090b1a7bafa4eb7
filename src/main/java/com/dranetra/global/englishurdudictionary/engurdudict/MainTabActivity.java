/*
 * Runs the main screen: a four-page tab pager whose adapter the toolbar switch flips between
 * languages, a navigation drawer, a banner ad, and an in-app keyboard that text fields can be
 * attached to. When a fragment reports an item tap through onSelect, the page and item are held in
 * mFragPos and mItemPos. Either an interstitial ad shows first, or the adapter opens the item at
 * once; the ad callbacks complete any deferred open and reset both positions to -1. A launch from
 * a notification jumps to the second page and opens that day's word. Back presses close the
 * keyboard or drawer first, otherwise they show an exit dialog instead of finishing directly.
 */
package com.dranetra.global.englishurdudictionary.engurdudict;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.customkeyboard.inApp_keyboard.InAppKeyboard;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.dranetra.global.englishurdudictionary.Global;
import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.adapter.MainViewPagerAdapter;
import com.dranetra.global.englishurdudictionary.ads.BannerAdsAdaptive;
import com.dranetra.global.englishurdudictionary.ads.InterstitialAdsCustom;
import com.dranetra.global.englishurdudictionary.ads.NativeAdUniType;
import com.dranetra.global.englishurdudictionary.frags.DictionaryFragment;
import com.dranetra.global.englishurdudictionary.frags.FavoritesFragment;
import com.dranetra.global.englishurdudictionary.frags.HistoryFragment;
import com.dranetra.global.englishurdudictionary.frags.ThesaurusFragment;
import com.dranetra.global.englishurdudictionary.helper.Constants;
import com.dranetra.global.englishurdudictionary.helper.CustomViewPager;
import com.dranetra.global.englishurdudictionary.helper.DBManager;
import com.dranetra.global.englishurdudictionary.helper.SharedPref;
import com.dranetra.global.englishurdudictionary.helper.Utility;
import com.dranetra.global.englishurdudictionary.listener.MyAppOPenAdListener;
import com.dranetra.global.englishurdudictionary.model.Record;
import com.garvirel.TextToSpeechHelper;

import java.util.Objects;

public class MainTabActivity extends BaseActivity implements ThesaurusFragment.OnListItemSelectListener,
        DictionaryFragment.OnListItemSelectListener, FavoritesFragment.OnListItemSelectListener, HistoryFragment.OnListItemSelectListener, InterstitialAdsCustom.InterstitialAdListenerCustom {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.mainviewpager)
    CustomViewPager viewPager;
    @BindView(R.id.adView)
    FrameLayout mAdView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.switch_lang)
    SwitchButton switchLang;

    @BindView(R.id.inapp_keyboard)
    InAppKeyboard mInAppKeyboard;

    /**
     * mOpenActivity is true while a tapped item waits to be opened after an interstitial.
     * mFromNotification records the FROM_NOTIF launch extra.
     */
    private boolean mFromNotification, mOpenActivity;
    /**
     * Page and item of the pending open; -1 means nothing is pending.
     */
    private int mFragPos = -1, mItemPos = -1;
    private ActionBarDrawerToggle toggle;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    /**
     * Click count reduced modulo the interstitial interval; 0 marks a click that may show an ad.
     */
    private int mCountClick = 0;

    private MainViewPagerAdapter mAdapter;

    private InterstitialAdsCustom interstitialAdsCustom;
    /**
     * Set false in onResume and true in onPause.
     */
    private boolean mIsBreakAd;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // cancel old alarms
        if (!SharedPref.getInstance().getBooleanPref("cancel_old_alarm", false)) {
            Utility.getInstance().cancelOldAlarm(mContext);
            SharedPref.getInstance().savePref("cancel_old_alarm", true);
        }

        // SET NEW AlARM FOR Daily TASK WORKER
        if (!SharedPref.getInstance().getBooleanPref("is_alarms_set", false)) {
            Utility.getInstance().setDailyAlarm(mContext);
            SharedPref.getInstance().savePref("is_alarms_set", true);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            // Clears the default title, so only toolbarTitle, which is updated on page change,
            // shows a name.
            getSupportActionBar().setTitle(null);
        }

        // Stored in the inherited field so that BaseActivity's onResume, onPause and onDestroy
        // drive this banner's ad view.
        bannerAdsAdaptive = new BannerAdsAdaptive(this, mAdView);

        // The MAINBANNERAD preference, true when unset, is passed to loadBanner.
        bannerAdsAdaptive.loadBanner(SharedPref.getInstance().getBooleanPref(SharedPref.MAINBANNERAD, true));


        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        toggle = new ActionBarDrawerToggle(this, drawer, mToolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);


        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer.addDrawerListener(toggle);
        // syncState draws the drawer-toggle icon to match whether the drawer is currently open.
        toggle.syncState();

        if (interstitialAdsCustom == null) {
            Log.i("ads", "onResume: Ads Context was null now Found" + this.getClass().getName());
            interstitialAdsCustom = new InterstitialAdsCustom(MainTabActivity.this);
            // This activity is the listener, so onAdClosedC and onAdFailedC can complete item
            // opens that onSelect deferred.
            interstitialAdsCustom.setInterstitialAdListener(this);
            // mInterstitialAd is static, so an ad already loaded by an earlier instance is reused
            // rather than requested again.
            if (InterstitialAdsCustom.mInterstitialAd == null) {
                Log.i("ads", "onResume: Inters Ad was null so called" + this.getClass().getName());
                interstitialAdsCustom.callInterstitialAds();
            }
        }

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Handle navigation view item clicks here.
                int id = item.getItemId();

                switch (id) {

                    case R.id.action_share:

                        Intent shareIntent = new Intent();

                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");

                        // Shares a plain-text message holding the store link built from this app's
                        // own package name.
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "English to Urdu and Urdu to English Dictionary");

                        String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "\nEnglish to Urdu and Urdu to English Dictionary\n\n" + appLink + "\n");

                        startActivity(Intent.createChooser(shareIntent, "choose one"));

                        break;

                    case R.id.action_rate_us:
                        showRateUsDialog(0);
                        break;

                    case R.id.action_settings:
                        startActivityBase(SettingsActivity.class);
                        break;

                    case R.id.action_more_apps:

                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example Developer")));
                        }

                        break;
                    case R.id.action_about:
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example")));
                        } catch (Exception e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://developer.example/")));
                        }
                        break;

                    case R.id.action_history:
                        // Indices 3 and 2 are the history and favorites pages, matching the
                        // tabIcons order.
                        viewPager.setCurrentItem(3);
                        break;

                    case R.id.action_fav:
                        viewPager.setCurrentItem(2);
                        break;

                }

                // The drawer closes after every choice, including the choices that start another
                // activity.
                drawer.closeDrawers();

                // Returning false leaves the tapped item unhighlighted in the navigation view.
                return false;
            }
        });

        // The switch is reset before its listener is attached, so this initial state does not
        // reach the adapter. Later toggles call changeData, guarded because the adapter is only
        // created in setupViewPager below.
        switchLang.setChecked(false);
        switchLang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mAdapter != null) {
                    mAdapter.changeData(isChecked);
                }
            }
        });

        // INDEX defaults to 0 and picks which day word a notification launch loads.
        int pos = getIntent().getIntExtra("INDEX", 0);
        mFromNotification = getIntent().getBooleanExtra("FROM_NOTIF", false);

        // The pager gets its adapter here, before the notification branch calls setCurrentItem on
        // it.
        setupViewPager();

        if (mFromNotification) {
            viewPager.setCurrentItem(1);
            // Opens the day word in WordDetailActivity on top of the second page. The Record
            // travels as an intent extra, so it must be Parcelable or Serializable.
            Record record = DBManager.getInstance().getDayWord(pos);
            Intent intent1 = new Intent(mContext, WordDetailActivity.class);
            intent1.putExtra("FROM_NOTIF", true);
            intent1.putExtra("URDU", true);
            intent1.putExtra("WORD", record);
            startActivity(intent1);
        }

        // Hides the banner while an app-open ad covers the screen and shows it again when that ad
        // closes.
        Global globalApplication = (Global) Global.globalContext();
        globalApplication.setMyAppOPenAdListener(new MyAppOPenAdListener() {
            @Override
            public void appOpenAdClosed() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void appOpenAdShowing() {
                mAdView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with onPause, this keeps mIsBreakAd false only while the activity is resumed.
        mIsBreakAd = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsBreakAd = true;
    }

    private void setupViewPager() {

        String[] tabTitles = getResources().getStringArray(R.array.tabTitles);
        mAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewPager.setAdapter(mAdapter);
        // A limit of 4 covers all the other pages of this four-tab pager, so their fragments stay
        // alive while tabs are switched.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPagingEnabled(false);
        tabLayout.setupWithViewPager(viewPager);


        // getTabAt returns null past the last tab, so a title array with fewer than four entries
        // fails here with NullPointerException.
        Objects.requireNonNull(tabLayout.getTabAt(0)).setIcon(tabIcons[0]);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setIcon(tabIcons[1]);
        Objects.requireNonNull(tabLayout.getTabAt(2)).setIcon(tabIcons[2]);
        Objects.requireNonNull(tabLayout.getTabAt(3)).setIcon(tabIcons[3]);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // position is the leftmost page in view. The language switch and banner show for
                // pages 0 and 1 and hide for pages 2 and 3.
                if (position == 0 || position == 1) {
                    switchLang.setVisibility(View.VISIBLE);
                    mAdView.setVisibility(View.VISIBLE);
                } else {
                    switchLang.setVisibility(View.GONE);
                    mAdView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageSelected(int i) {
                // Re-reads the title array on every selection; index i follows the same tab order
                // used when the adapter was built.
                toolbarTitle.setText(getResources().getStringArray(R.array.tabTitles)[i]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Icon order must match the tab order: dictionary, thesaurus, favorites, history.
     */
    private int[] tabIcons = {
            R.drawable.ic_tabbar_dictionary,
            R.drawable.ic_tabbar_thesaurus,
            R.drawable.ic_tabbar_favorite,
            R.drawable.ic_tabbar_history
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle handle the toolbar's home button before the default handling.
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes the in-app keyboard's input to editText. Each tap on the field shows that keyboard
     * and hides the system soft keyboard instead.
     */
    public void initializeInAppKeyboard(final EditText editText) {
        mInAppKeyboard.setInputConnection(editText);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInAppKeyboard();
                Utility.getInstance().hideSoftKeyboard(MainTabActivity.this, editText);
            }
        });
    }

    private void showInAppKeyboard() {
        if (mInAppKeyboard.getVisibility() == View.GONE) {
            mInAppKeyboard.setVisibility(View.VISIBLE);
        }
    }

    public void hideInAppKeyboard() {
        if (mInAppKeyboard.getVisibility() == View.VISIBLE) {
            mInAppKeyboard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        // Either condition closes both the keyboard and the drawer, and each call does nothing if
        // that part is already closed. super.onBackPressed is never called, so back never finishes
        // the activity directly.
        if (mInAppKeyboard.getVisibility() == View.VISIBLE || drawer.isDrawerOpen(GravityCompat.START)) {
            hideInAppKeyboard();
            drawer.closeDrawers();

        } else {

            showExitDialog();

        }
    }

    /**
     * When finishOnChoice is 1, any choice finishes the activity. Any other value only dismisses
     * the dialog.
     */
    public void showRateUsDialog(final int finishOnChoice) {

        final Dialog dialog = new Dialog(MainTabActivity.this);
        // The banner is hidden, not removed, while the dialog is up; the dismiss listener makes it
        // visible again.
        mAdView.setVisibility(View.INVISIBLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // REMOVE TITLE TEXT OF DIALOG
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested above before setContentView, because window features
        // must be requested before content is added.
        dialog.setContentView(R.layout.custom_rateus_dialog);
        dialog.setCancelable(true);

        dialog.show();
        final RatingBar rb = dialog.findViewById(R.id.rating_bar);
        rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // A rating above 3, such as 4 stars, opens the store listing first; 3 or less
                // skips the store. Both paths then close according to finishOnChoice.
                if (rating > 3.0) {
                    rateUs();
                    if (finishOnChoice == 1) {
                        finish();
                    } else {
                        dialog.dismiss();
                    }
                } else {

                    if (finishOnChoice == 1) {
                        finish();
                    } else {
                        dialog.dismiss();
                    }
                }
            }
        });

        // The Later button always dismisses, and also finishes the activity when finishOnChoice is
        // 1.
        Button didItLater = dialog.findViewById(R.id.btn_later);


        didItLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (finishOnChoice == 1) {
                    finish();
                }

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showExitDialog() {

        final Dialog dialog = new Dialog(MainTabActivity.this);
        mAdView.setVisibility(View.INVISIBLE);
        // IS_SPLASH stays true for the dialog's lifetime and is reset to false in the dismiss
        // listener.
        Constants.IS_SPLASH = true;

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // REMOVE TITLE TEXT OF DIALOG
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_backpress_dialog);
        dialog.setCancelable(true);

        dialog.show();

        FrameLayout nativeAdContainer = dialog.findViewById(R.id.fl_adplaceholder_back_press);

        // The native ad loads only when the EXITNATIVEDIALOGAD preference is true or unset.
        if (SharedPref.getInstance().getBooleanPref(SharedPref.EXITNATIVEDIALOGAD, true)) {
            NativeAdUniType nativeAdUniType = new NativeAdUniType(MainTabActivity.this, dialog.getContext(), nativeAdContainer);
            nativeAdUniType.loadNativeAd();
        }

        TextView btnNo = dialog.findViewById(R.id.btn_no);
        TextView btnRate = dialog.findViewById(R.id.btn_rate);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The No button leaves the screen: it dismisses the dialog, which runs the cleanup
                // below, and then finishes.
                dialog.dismiss();
                finish();
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rate swaps this same dialog's content to the rate-us layout, so the dismiss
                // listener below still applies. Any rating, or Later, then finishes the activity.
                dialog.setContentView(R.layout.custom_rateus_dialog);
                final RatingBar rb = dialog.findViewById(R.id.rating_bar);
                rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        dialog.dismiss();
                        // Only a rating above 3 opens the store before finishing.
                        if (rating > 3.0) {
                            rateUs();
                            finish();
                        } else {
                            finish();
                        }
                    }
                });

                Button didItLater = dialog.findViewById(R.id.btn_later);

                didItLater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        });


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Restores the banner, clears IS_SPLASH, and destroys and nulls the static native
                // ad.
                mAdView.setVisibility(View.VISIBLE);
                Constants.IS_SPLASH = false;
                if (NativeAdUniType.mNativeAd != null) {
                    NativeAdUniType.mNativeAd.destroy();
                    NativeAdUniType.mNativeAd = null;
                }
            }
        });
    }

    private void rateUs() {
        // Opens the store listing for this app's own package name.
        Utility.getInstance().openStore(mContext, getPackageName());
    }

    @Override
    public void onSelect(int fragPos, int itemPos, int clicks) {
        mOpenActivity = true;
        mFragPos = fragPos;
        mItemPos = itemPos;
        // With the default interval of 2 from NUMBEROFCLICKSFORINTERS, clicks 1, 2, 3 and 4 give
        // 1, 0, 1, 0. So every second click shows an interstitial if one is loaded, and the other
        // clicks open the item directly.
        mCountClick = clicks % SharedPref.getInstance().getIntPref(SharedPref.NUMBEROFCLICKSFORINTERS, 2);

        if (InterstitialAdsCustom.mInterstitialAd != null && mCountClick == 0) {

            // The open is deferred here; onAdClosedC or onAdFailedC later calls openActivity with
            // the stored positions.
            interstitialAdsCustom.showInterstitialAds(this, false);

        } else if (mOpenActivity) {
            // When no ad is loaded or this is not an ad click, the item opens now and the pending
            // state is cleared.
            mOpenActivity = false;
            mAdapter.openActivity(mFragPos, mItemPos);
            mFragPos = -1;
            mItemPos = -1;
        }
    }

    @Override
    protected void onDestroy() {
        // super runs first, so BaseActivity destroys the banner before the keyboard input
        // connection, the database and text-to-speech are shut down.
        super.onDestroy();

        mInAppKeyboard.closeInputConnection();
        DBManager.getInstance().close();
        TextToSpeechHelper.getInstance().shutDownTts();

    }

    @Override
    public void onAdClosedC() {
        // Runs after the interstitial closes. It opens the stored item without checking
        // mOpenActivity, then clears the positions.
        mOpenActivity = false;
        mAdapter.openActivity(mFragPos, mItemPos);
        mFragPos = -1;
        mItemPos = -1;
    }

    @Override
    public void onAdFailedC() {
        // Opens the item only when a selection is pending, so a failure with nothing waiting
        // changes nothing.
        if (mOpenActivity) {
            mOpenActivity = false;
            mAdapter.openActivity(mFragPos, mItemPos);
            mFragPos = -1;
            mItemPos = -1;
        }
    }

    /**
     * Load and show events need no action on this screen.
     */
    @Override
    public void onAdLoadedC() {

    }

    @Override
    public void onAdShowingC() {

    }
}
