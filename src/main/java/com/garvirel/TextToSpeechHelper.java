/*
 * Holds one TextToSpeech engine for the whole app behind a private constructor. initialize creates
 * the engine once, on the application context, and reports the asynchronous start-up result to the
 * latest iTtsListener. Once the engine is up, its progress events are posted to the main thread
 * and passed to the listener set by setTextToSpeechListener, but only while both the activity and
 * the listener are set. shutDownTts releases the engine, so the next initialize builds a new one.
 */
package com.garvirel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import java.util.Locale;

/**
 * One shared TextToSpeech engine. Speech progress reaches the listener set last, on the UI
 * thread.
 */
public class TextToSpeechHelper {

    private static final TextToSpeechHelper sTextToSpeechHelper = new TextToSpeechHelper();
    /**
     * Every speakData call uses this id, so the progress callbacks receive it whichever text was
     * spoken.
     */
    private static final String UTTERANCE_ID = "garvirel_tts";

    /**
     * The application context is kept, so the engine does not hold any activity.
     */
    private Context mContext;
    private TextToSpeech mTts;
    private boolean mIsInitialized;
    private iTtsListener mTtsListener;
    private Activity mActivity;
    private iTextToSpeechHelper mSpeechListener;

    public interface iTtsListener {
        void onInitialized();

        void onInitializationError();
    }

    public interface iTextToSpeechHelper {
        void onSpeechStart(String log);

        void onSpeechComplete(String log);

        void onSpeechError(String log);
    }

    public static TextToSpeechHelper getInstance() {
        return sTextToSpeechHelper;
    }

    private TextToSpeechHelper() {
    }

    /**
     * Creates the engine on the first call; later calls only change the listener, which hears at
     * once when the engine is already up.
     */
    public void initialize(Context context, iTtsListener listener) {
        // The listener is replaced even when the engine already exists, so the pending or repeated
        // report goes to the newest caller.
        mTtsListener = listener;
        if (mTts == null) {
            mContext = context.getApplicationContext();
            // The engine reports its status later, through this callback.
            mTts = new TextToSpeech(mContext, status -> {
                mIsInitialized = status == TextToSpeech.SUCCESS;
                if (mIsInitialized) {
                    // The progress listener is attached only after a successful start, so a failed
                    // engine sends no speech events.
                    mTts.setOnUtteranceProgressListener(mProgressListener);
                }
                reportInitialization();
            });
        } else if (mIsInitialized) {
            reportInitialization();
        }
    }

    private void reportInitialization() {
        if (mTtsListener == null) {
            return;
        }
        if (mIsInitialized) {
            mTtsListener.onInitialized();
        } else {
            mTtsListener.onInitializationError();
        }
    }

    /**
     * Sets the engine's language. When the engine lacks it, showError toasts
     * language_not_supported, and useDefault falls back to the device's language.
     */
    public void setLocale(Locale locale, boolean showError, boolean useDefault) {
        // Calls made before initialize are ignored.
        if (mTts == null) {
            return;
        }
        int result = mTts.setLanguage(locale);
        // Only these two results count as the language being absent; any other result keeps the
        // requested locale.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            if (showError) {
                Toast.makeText(mContext, R.string.language_not_supported, Toast.LENGTH_SHORT).show();
            }
            if (useDefault) {
                mTts.setLanguage(Locale.getDefault());
            }
        }
    }

    public void speakData(String data) {
        if (mTts != null) {
            // QUEUE_FLUSH drops any speech that is playing or queued before speaking the new text.
            mTts.speak(data, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID);
        }
    }

    public void setTextToSpeechListener(Activity activity, iTextToSpeechHelper listener) {
        mActivity = activity;
        mSpeechListener = listener;
    }

    public boolean isTtsInitialized() {
        return mTts != null && mIsInitialized;
    }

    public boolean isSpeaking() {
        return mTts != null && mTts.isSpeaking();
    }

    public void stopSpeech() {
        if (mTts != null) {
            mTts.stop();
        }
    }

    public void shutDownTts() {
        if (mTts != null) {
            mTts.shutdown();
            // Clearing the engine and the flag lets initialize create and report a fresh engine.
            mTts = null;
            mIsInitialized = false;
        }
    }

    /**
     * The engine calls these methods on its own thread, so each event goes through report.
     */
    private final UtteranceProgressListener mProgressListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
            report(() -> mSpeechListener.onSpeechStart(utteranceId));
        }

        @Override
        public void onDone(String utteranceId) {
            report(() -> mSpeechListener.onSpeechComplete(utteranceId));
        }

        @Override
        public void onError(String utteranceId) {
            report(() -> mSpeechListener.onSpeechError(utteranceId));
        }
    };

    /**
     * Posted, so that the caller's state after speakData is in place when its listener hears.
     */
    private void report(Runnable event) {
        // Events are dropped unless both an activity and a listener have been set.
        if (mActivity != null && mSpeechListener != null) {
            new Handler(Looper.getMainLooper()).post(event);
        }
    }
}
