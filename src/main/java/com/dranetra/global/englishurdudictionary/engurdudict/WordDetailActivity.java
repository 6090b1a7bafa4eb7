/*
 * Shows one dictionary entry from the launching intent and lets the user hear either its English
 * or Urdu text through a shared text-to-speech singleton, copy either side, and toggle a favorite
 * stored in the database. initData reads the extras and creates one worker thread, and initViews
 * uses the stored word to fill the views, read the favorite state and queue a history write. The
 * favorite menu icon follows mIsFavorite and is rebuilt through invalidateOptionsMenu after each
 * change. Button presses and speech callbacks share mLastSpeaker to pick which speaker icon to
 * change. onResume registers the speech listener and may load a native ad, and onPause and
 * onDestroy stop speech and release the ad and worker.
 */
package com.dranetra.global.englishurdudictionary.engurdudict;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.ads.NativeAdUniType;
import com.dranetra.global.englishurdudictionary.helper.DBManager;
import com.dranetra.global.englishurdudictionary.helper.SharedPref;
import com.dranetra.global.englishurdudictionary.helper.Utility;
import com.dranetra.global.englishurdudictionary.model.Record;
import com.garvirel.TextToSpeechHelper;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WordDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fl_ad_place_detail_id)
    FrameLayout adViewFrameLO;
    @BindView(R.id.ads_layout_detail)
    RelativeLayout lloNativeAd;
    @BindView(R.id.tv_eng_word)
    TextView tvEngWord;
    @BindView(R.id.tv_urdu_word)
    TextView tvUrduWord;
    @BindView(R.id.top_speaker_imgbtn)
    ImageButton top_speaker_imgbtn;
    @BindView(R.id.bottom_speaker_imgbtn)
    ImageButton bottom_speaker_imgbtn;
    @BindView(R.id.top_copy_imgbtn)
    ImageButton topCopy_imgbtn;
    @BindView(R.id.bottom_copy_imgbtn)
    ImageButton bottomCopy_imgbtn;
    /**
     * The entry being shown, taken from the "WORD" parcelable extra; if it is absent, the activity
     * shows a toast and finishes.
     */
    private Record word;
    /**
     * isOther comes from the "URDU" extra, defaulting to true; when true, favorite and history
     * rows get is_urdu 0, otherwise 1.
     */
    private boolean fromNotification, isOther;
    /**
     * A single thread, so history writes run off the UI thread one at a time in the order they
     * were queued.
     */
    private ExecutorService mExeService;
    /**
     * Locale for speaking the Urdu word; the English word uses Locale.US.
     */
    private Locale mLocale_other;

    /**
     * Tracks which speaker button was used last, so the speaker icon of that view is updated:
     * 0 - none used yet
     * 1 - top view (English word)
     * 2 - bottom view (Urdu word)
     * Pressing the other view's speaker while speaking stops the current speech and speaks the other word.
     */
    private int mLastSpeaker = 0;
    /**
     * Whether this word has a favorites row; it picks the menu icon and the branch taken in
     * changeFavorite.
     */
    private boolean mIsFavorite = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            word = bundle.getParcelable("WORD");
            // With the bundle present but no "URDU" key, isOther stays true.
            isOther = bundle.getBoolean("URDU", true);
            fromNotification = getIntent().getBooleanExtra("FROM_NOTIF", false);
        }
        // This catches both a missing bundle and a bundle without a "WORD" entry.
        if (word == null) {
            Toast.makeText(this, "Error occurred. Please try again.", Toast.LENGTH_SHORT).show();
            finish();
        }
        mLocale_other = new Locale("ur", "PK");

        // Starts the engine with nothing queued to speak; if it is still not ready at the first
        // press, speakData initializes again and passes the text along.
        if (!TextToSpeechHelper.getInstance().isTtsInitialized())
            initializeTts(null, null);

        mExeService = Executors.newSingleThreadExecutor();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_word_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {


        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // The action bar title is cleared and the toolbar's own title is set to the dictionary
            // string.
            Objects.requireNonNull(getSupportActionBar()).setTitle(null);
            mToolbar.setTitle(R.string.dictionary);

            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });


        }


        tvEngWord.setText(word.engWord);
        tvUrduWord.setText(word.urduWord);

        // This is a database read on the UI thread; invalidateOptionsMenu then rebuilds the menu
        // so onCreateOptionsMenu picks the matching icon.
        mIsFavorite = DBManager.getInstance().checkIsFavorite(word.id);
        invalidateOptionsMenu();

        // The preference defaults to true, so history is kept unless the user turned it off.
        if (SharedPref.getInstance().getBooleanPref("is_keep_history", true)) { //if opened from a notification then not keep record
            if (!fromNotification)
                startAsyncTask();
        }

        top_speaker_imgbtn.setOnClickListener(this);
        bottom_speaker_imgbtn.setOnClickListener(this);
        topCopy_imgbtn.setOnClickListener(this);
        bottomCopy_imgbtn.setOnClickListener(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favorite, menu);

        // The filled icon ic_favrt_h marks a favorite and ic_favrt_r marks a non-favorite.
        if (mIsFavorite) {
            menu.findItem(R.id.action_favorite).setIcon(R.drawable.ic_favrt_h);
        } else {
            menu.findItem(R.id.action_favorite).setIcon(R.drawable.ic_favrt_r);
        }

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_favorite) {
            changeFavorite();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Pressing a speaker toggles its own speech. A press while the other view is speaking
            // switches to this one. Example: the English word is playing (mLastSpeaker 1);
            // pressing here stops it and speaks the Urdu word. Pressing here again while that
            // plays only stops it.
            case R.id.bottom_speaker_imgbtn:
                if (mLastSpeaker == 0) // default to bottom if not set before
                    mLastSpeaker = 2;

                // Records whether this press stopped speech, so a second press on the same button
                // acts only as a stop.
                boolean isSpeaking = false;
                if (TextToSpeechHelper.getInstance().isSpeaking()) {
                    isSpeaking = true;
                    TextToSpeechHelper.getInstance().stopSpeech();
                    // mLastSpeaker still names the view that was speaking, so its icon is the one
                    // reset.
                    changeSpeakerImage(R.drawable.ic_speaker);
                }
                if (mLastSpeaker == 1)//if in case of two languages and stop speaking from another field
                    speakData(mLocale_other, word.urduWord);
                else if (!isSpeaking)
                    speakData(mLocale_other, word.urduWord);

                // Set after speaking so later start and finish callbacks change this view's icon.
                mLastSpeaker = 2;
                break;
            case R.id.top_speaker_imgbtn:
                if (mLastSpeaker == 0)// default to top if not set before
                    mLastSpeaker = 1;

                boolean isTopSpeaking = false;
                if (TextToSpeechHelper.getInstance().isSpeaking()) {
                    isTopSpeaking = true;
                    TextToSpeechHelper.getInstance().stopSpeech();
                    changeSpeakerImage(R.drawable.ic_speaker);
                }

                if (mLastSpeaker == 2)//if in case of two languages and stop speaking from another field
                    speakData(Locale.US, word.engWord);
                else if (!isTopSpeaking)
                    speakData(Locale.US, word.engWord);

                // Marks the top view as current for the icon callbacks, like the bottom case.
                mLastSpeaker = 1;
                break;
            case R.id.top_copy_imgbtn:
                String engText = tvEngWord.getText().toString();
                // An empty view gives a toast instead of copying; the label "copy_en" (or
                // "copy_ur" below) tags the copied text.
                if (engText.equals("")) {
                    Utility.getInstance().showToast(mContext, "Nothing to copy!");
                } else {
                    Utility.getInstance().copyText(mContext, "copy_en", engText);
                }
                break;
            case R.id.bottom_copy_imgbtn:
                String urduText = tvUrduWord.getText().toString();
                if (urduText.equals("")) {
                    Utility.getInstance().showToast(mContext, "Nothing to copy!");
                } else {
                    Utility.getInstance().copyText(mContext, "copy_ur", urduText);
                }
                break;
        }
    }

    /**
     * Toggles the favorite. mIsFavorite and the menu change only when the database reports
     * success: the delete returns true, or updateOrInsert returns more than 0. If the call fails,
     * nothing changes, so the next tap tries the same branch again.
     */
    private void changeFavorite() {
        if (mIsFavorite) {
            if (DBManager.getInstance().deleteFavoriteRecord(word.id)) {
                mIsFavorite = false;
                invalidateOptionsMenu();
            }
        } else { // insert and update database
            ContentValues c = new ContentValues();
            c.put("word_id", word.id);
            c.put("urdu_word", word.urduWord);
            c.put("eng_word", word.engWord);
            // Example: opened with "URDU" true gives is_urdu 0; opened with "URDU" false gives 1.
            if (isOther)
                c.put("is_urdu", 0);
            else c.put("is_urdu", 1);

            // The where clause matches this word's id, so an existing favorites row for the word
            // is what gets matched.
            if (DBManager.getInstance().updateOrInsert("favorites", null, c,
                    "word_id = ?", new String[]{String.valueOf(word.id)}) > 0) {
                mIsFavorite = true;
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * Writes the same four columns as a favorite, but to the "history" table, matched on word_id.
     * The result is ignored. It runs only on the worker thread through startAsyncTask.
     */
    private void updateHistory() {

        ContentValues c = new ContentValues();
        c.put("word_id", word.id);
        c.put("urdu_word", word.urduWord);
        c.put("eng_word", word.engWord);
        if (isOther)
            c.put("is_urdu", 0);
        else c.put("is_urdu", 1);

        DBManager.getInstance().updateOrInsert("history", null, c,
                "word_id = ?", new String[]{String.valueOf(word.id)});
    }

    /**
     * Queues the history write on the single worker. Any exception is caught and printed, so it
     * never reaches the worker thread.
     */
    public void startAsyncTask() {
        mExeService.execute(() -> {
            try {
                updateHistory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Speech events change the icon of the view named by mLastSpeaker: selected while speaking,
     * plain after completion or an error. changeSpeakerImage posts to the UI thread, so these may
     * be called from any thread.
     */
    TextToSpeechHelper.iTextToSpeechHelper iTextToSpeechHelper = new TextToSpeechHelper.iTextToSpeechHelper() {
        @Override
        public void onSpeechStart(String log) {
            changeSpeakerImage(R.drawable.ic_speaker_selected);
        }

        @Override
        public void onSpeechComplete(String log) {
            changeSpeakerImage(R.drawable.ic_speaker);
        }

        @Override
        public void onSpeechError(String log) {
            changeSpeakerImage(R.drawable.ic_speaker);
        }
    };

    /**
     * The listener keeps the locale and text so speech starts once initialization finishes. A null
     * locale or empty text only initializes. A failure shows the tts_error string as a toast.
     */
    private void initializeTts(Locale locale, String dataToSpeak) {
        TextToSpeechHelper.getInstance().initialize(mContext, new TextToSpeechHelper.iTtsListener() {
            @Override
            public void onInitialized() {
                if (locale != null && !TextUtils.isEmpty(dataToSpeak))
                    speakData(locale, dataToSpeak);
            }

            @Override
            public void onInitializationError() {
                Utility.getInstance().showToast(mContext, getString(R.string.tts_error));
            }
        });
    }

    /**
     * Always stops current speech first. When the engine is not ready, the text is handed to
     * initializeTts to speak later; otherwise the locale is set before the text is spoken.
     */
    private void speakData(Locale locale, String message) {
        TextToSpeechHelper.getInstance().stopSpeech();

        if (!TextToSpeechHelper.getInstance().isTtsInitialized()) {
            initializeTts(locale, message);
        } else {
            TextToSpeechHelper.getInstance().setLocale(locale, true, false);
            TextToSpeechHelper.getInstance().speakData(message);
        }
    }

    @Override
    protected void onResume() {
        // The listener is registered again on each resume, before any ad loading.
        TextToSpeechHelper.getInstance().setTextToSpeechListener(this, iTextToSpeechHelper);
        // The preference defaults to true; when set, a native ad is loaded into adViewFrameLO on
        // every resume.
        if (SharedPref.getInstance().getBooleanPref(SharedPref.WORDDETAILNATIVE, true)) {
            NativeAdUniType uniType = new NativeAdUniType(this, this, adViewFrameLO);
            uniType.loadNativeAd();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops speech when the screen leaves the foreground so it does not go on in the
        // background.
        TextToSpeechHelper.getInstance().stopSpeech();
    }

    @Override
    protected void onDestroy() {
        // The native ad is held in a static field, so it is destroyed and let go here when one
        // exists. The history worker finishes its queued writes and ends.
        if (NativeAdUniType.mNativeAd != null)
            NativeAdUniType.mNativeAd.destroy();
        NativeAdUniType.mNativeAd = null;
        mExeService.shutdown();

        super.onDestroy();
    }

    private void changeSpeakerImage(int icon) {
        // Posts to the UI thread so any thread can call it. The icon goes to the view named by
        // mLastSpeaker; at 0 no view changes.
        runOnUiThread(() -> {
            if (mLastSpeaker == 1)
                top_speaker_imgbtn.setImageResource(icon);
            else if (mLastSpeaker == 2)
                bottom_speaker_imgbtn.setImageResource(icon);
        });
    }
}
