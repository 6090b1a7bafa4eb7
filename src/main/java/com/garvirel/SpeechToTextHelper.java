/*
 * Wraps Android speech recognition in one shared instance that serves one activity at a time and
 * reports recognized text through iSpeechToTextHelper. The caller first binds an activity, a mic
 * ImageView and a listener with setSpeechToTextListener, then calls startListening(Locale), which
 * stops text-to-speech, checks the network and launches the system recognizer activity with
 * request code 1220. That result comes back through the host activity, so the host must forward
 * onActivityResult and onRequestPermissionsResult here. A second path drives an in-process
 * SpeechRecognizer whose listener swaps the mic icon between animated and static and delivers the
 * top hypothesis.
 */
package com.garvirel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.garvirel.helper.UtilityS;

import java.util.ArrayList;
import java.util.Locale;

public class SpeechToTextHelper {

    /**
     * Created eagerly and shared by every caller, so binding a new activity replaces the previous
     * activity's view and listener.
     */
    private static final SpeechToTextHelper sSpeechToTextHelper = new SpeechToTextHelper();
    private Activity mActivity;
    private ImageView mMic_imgv;
    private Locale mLocale;

    /**
     * onSpeechComplete receives only a first hypothesis that is non-empty; onSpeechError is raised
     * only from the activity-result path.
     */
    public interface iSpeechToTextHelper {
        void onSpeechError();
        void onSpeechComplete(String text);
    }

    private iSpeechToTextHelper iSttHelperListener;


    public static SpeechToTextHelper getInstance() {
        return sSpeechToTextHelper;
    }

    private SpeechToTextHelper() {
    }

    /**
     * Rebinds only when a different activity is passed; calling again with the same activity keeps
     * the old ImageView and listener and does not recreate the recognizer.
     */
    public void setSpeechToTextListener(Activity activity, ImageView mic_imgv, iSpeechToTextHelper sttHelperListener) {
        if(this.mActivity==null || this.mActivity!=activity) {
            this.mActivity = activity;
            this.mMic_imgv = mic_imgv;
            iSttHelperListener = sttHelperListener;
            initializeSpeechRecognizer();
        }
    }

    public void startListening(Locale locale) {
        // Stored because the permission callback re-enters the no-argument startListening without
        // a locale; for example, Locale("en","US") becomes "en_US" in EXTRA_LANGUAGE.
        mLocale=locale;
        TextToSpeechHelper.getInstance().stopSpeech();
        startListening();

    }

    private void startListening() {
        // Without a network only a toast appears; no recognizer starts and no listener callback
        // fires.
        if(!UtilityS.getInstance().isNetworkConnected(mActivity)){
            UtilityS.getInstance().showToast(mActivity,mActivity.getString(R.string.internet_required));
        } else {
            promptSpeechInput();
        }

    }

    /**
     * Uses the recognizer built in initializeSpeechRecognizer, writing the current mLocale into
     * the shared intent on each call; results and the icon reset arrive through
     * SpeechRecognitionListener rather than onActivityResult.
     */
    private void ListenAudio() {
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, mLocale.toString());
        if (SpeechRecognizer.isRecognitionAvailable(mActivity)) {
            // The animated icon stays until the listener sees end of speech, an error or results.
            Glide.with(mActivity).load(R.drawable.ic_mic_gif).into(mMic_imgv);
            mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
        }
        else{
            showSpeechEnableDialog();
        }
    }


    /**
     * The system recognition activity answers in the host's onActivityResult with request code
     * 1220.
     */
    private void promptSpeechInput() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, mLocale.toString());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                    mActivity.getString(R.string.speech_prompt));
            // A missing recognizer app gets the install dialog, while the failures caught below
            // all show the same toast.
            try {
                mActivity.startActivityForResult(intent, 1220);
            } catch (ActivityNotFoundException a) {
                a.printStackTrace();
                showSpeechEnableDialog();
            }
        }catch (SecurityException s){
            s.printStackTrace();
            UtilityS.getInstance().showToast(mActivity,mActivity.getString(R.string.speech_not_supported_simple));
        }
        catch (NullPointerException  n){
            n.printStackTrace();
            UtilityS.getInstance().showToast(mActivity,mActivity.getString(R.string.speech_not_supported_simple));
        }
        catch (Exception e){
            e.printStackTrace();
            UtilityS.getInstance().showToast(mActivity,mActivity.getString(R.string.speech_not_supported_simple));
        }
    }

    /**
     * Both are set only by initializeSpeechRecognizer and read by ListenAudio.
     */
    private SpeechRecognizer mSpeechRecognizer;
    private Intent mSpeechRecognizerIntent;

    /**
     * The recognizer is created from mActivity, so this must run after mActivity is set. The one
     * made for an earlier activity is destroyed first.
     */
    public void initializeSpeechRecognizer() {
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }
        SpeechRecognitionListener listener = new SpeechRecognitionListener();
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(mActivity);
        mSpeechRecognizer.setRecognitionListener(listener);
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // No language is set here; ListenAudio adds EXTRA_LANGUAGE before each start.
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, mActivity.getPackageName());
    }

    private void showSpeechEnableDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        // The span covers the whole title string, from 0 to its length, so the entire title takes
        // the primary color.
        ForegroundColorSpan foreSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity,R.color.colorPrimary_s));
        String messageString="Speech Input Error";
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(messageString);
        ssBuilder.setSpan(
                foreSpan,
                0, // start
                messageString.length(), // end
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        dialog.setTitle(ssBuilder);
        dialog.setMessage("Please install/update and enable Speech to Text service.");
        dialog.setPositiveButton("Enable", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    // The market scheme needs a store app; when none handles it,
                    // ActivityNotFoundException falls back to the https page for the same package.
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + "com.google.android.googlequicksearchbox")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.googlequicksearchbox")));
                }
            }

        });
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel only shows a toast; the iSpeechToTextHelper listener is not notified.
                UtilityS.getInstance().showToast(mActivity, mActivity.getString(R.string.speech_not_supported));
            }

        });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode and permissions are not consulted; only the first grant result counts, and
        // an empty array, as from a cancelled request, does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startListening();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not consulted here. A RESULT_OK whose list is null, empty or starts with
        // an empty string ends silently, with no toast and no callback; cancellation or missing
        // data gives a toast plus onSpeechError.
        if (resultCode == Activity.RESULT_OK && null != data) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (result != null && result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                String text = result.get(0);
                if (iSttHelperListener != null) {
                    iSttHelperListener.onSpeechComplete(text);
                }
            }
        } else {
            UtilityS.getInstance().showToast(mActivity, mActivity.getString(R.string.speech_error));
            if (iSttHelperListener != null) {
                iSttHelperListener.onSpeechError();
            }
        }
    }

    private boolean checkAndRequestRecordingPermission() {
        return true;
    }

    /**
     * Only end of speech, error and results act, and each restores the static mic icon.
     */
    private class SpeechRecognitionListener
            implements RecognitionListener {

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onEndOfSpeech() {
            Glide.with(mActivity).load(R.drawable.ic_mic).into(mMic_imgv);
        }

        @Override
        public void onError(int error) {
            Glide.with(mActivity).load(R.drawable.ic_mic).into(mMic_imgv);
        }

        @Override
        public void onEvent(int arg0, Bundle arg1) {

        }

        @Override
        public void onPartialResults(Bundle arg0) {

        }

        @Override
        public void onReadyForSpeech(Bundle arg0) {

        }

        @Override
        public void onResults(Bundle results) {
            // Takes the top-ranked hypothesis; for example, ["hello world","hello word"] delivers
            // "hello world".
            ArrayList<String> result = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (result != null && result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                String text = result.get(0);
                if (iSttHelperListener != null) {
                    iSttHelperListener.onSpeechComplete(text);
                }
            }
            // Runs even when no usable text was found, so the icon is always reset after results.
            Glide.with(mActivity).load(R.drawable.ic_mic).into(mMic_imgv);
        }

        @Override
        public void onRmsChanged(float rmsdB) {

        }

    }
}
