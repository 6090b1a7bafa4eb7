/*
 * Robolectric tests of two shared helpers: speech input through SpeechToTextHelper and
 * confirmation dialogs through DialogHelper. Each test builds a new SettingsActivity to act as the
 * caller. Speech and dialog callbacks append to one list, and the tests compare it in order.
 * Speech results are fed back by calling onActivityResult directly, as the caller activity would
 * forward them.
 */
package com.dranetra.global.englishurdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranetra.global.englishurdudictionary.engurdudict.SettingsActivity;
import com.dranetra.global.englishurdudictionary.helper.DialogHelper;
import com.dranetra.global.englishurdudictionary.listener.DialogClickListener;
import com.garvirel.SpeechToTextHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HelpersTest extends AppTestBase {

    /**
     * Holds, in call order, each recognised text, "error" for a speech error, and "ok" or "cancel"
     * from a dialog.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Each call sets up a new activity, so two calls give two distinct callers.
     */
    private Activity caller() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Registers the activity, a new ImageView and a listener that records into heard on the shared
     * helper. The recognizer test shows that each registration creates a recognizer.
     */
    private SpeechToTextHelper speechTo(Activity activity) {
        SpeechToTextHelper helper = SpeechToTextHelper.getInstance();
        helper.setSpeechToTextListener(activity, new ImageView(activity), new SpeechToTextHelper.iSpeechToTextHelper() {
            @Override
            public void onSpeechError() {
                heard.add("error");
            }

            @Override
            public void onSpeechComplete(String text) {
                heard.add(text);
            }
        });
        return helper;
    }

    @Test
    public void offlineSpeechInputSaysThatTheInternetIsRequired() {
        Activity activity = caller();
        // With no active network, startListening shows the internet_required toast and starts no
        // activity.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        speechTo(activity).startListening(new Locale("ur", "PK"));
        assertEquals(activity.getString(com.garvirel.R.string.internet_required), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void speechInputAsksForTheLanguageAndReportsTheResult() {
        Activity activity = caller();
        SpeechToTextHelper helper = speechTo(activity);
        // The recognizer intent carries request code 1220, and its language extra is Locale("ur",
        // "PK").toString(), which is "ur_PK".
        helper.startListening(new Locale("ur", "PK"));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1220, asked.requestCode);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals("ur_PK", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(activity.getString(com.garvirel.R.string.speech_prompt), asked.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));

        ArrayList<String> results = new ArrayList<>(List.of("کتاب", "کتابیں"));
        // With two results only the first reaches the listener. A cancelled result with null data
        // calls onSpeechError and shows the speech_error toast.
        helper.onActivityResult(1220, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        helper.onActivityResult(1220, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("کتاب", "error"), heard);
        assertEquals(activity.getString(com.garvirel.R.string.speech_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewCallerGetsItsOwnRecognizerAndTheLastOneIsDestroyed() {
        speechTo(caller());
        SpeechRecognizer first = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // Registering a second caller destroys the first recognizer rather than reusing it.
        speechTo(caller());
        assertNotSame(first, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertTrue(shadowOf(first).isDestroyed());
    }

    @Test
    public void showDialogShowsTheTextsAndReportsTheButtonsButNotWithoutAMessage() {
        Activity activity = caller();
        DialogHelper dialogs = DialogHelper.getInstance();
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void okClick() {
                heard.add("ok");
            }

            @Override
            public void cancelClick() {
                heard.add("cancel");
            }
        };
        // An empty positive label or an empty message means no dialog is shown at all.
        dialogs.showDialog(activity, dialogs.setDialogInfo("", "No", "Title", "Message"), listener);
        dialogs.showDialog(activity, dialogs.setDialogInfo("Yes", "No", "Title", ""), listener);
        assertNull(ShadowDialog.getLatestDialog());

        // The title, message and negative label appear as given. Clicking the positive button
        // calls okClick alone, once the main looper has run.
        dialogs.showDialog(activity, dialogs.setDialogInfo("Yes", "No", "Clear history?", "All words go."), listener);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Clear history?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("All words go.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("ok"), heard);
    }
}
