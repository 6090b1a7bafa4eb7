/*
 * Builds and shows an AlertDialog from a four-entry map: setDialogInfo packs the button labels,
 * title and message under private keys, and showDialog reads them back, so the map must come from
 * setDialogInfo. showDialog shows nothing when the context is null or when the message or positive
 * label is empty. Otherwise it tints the title with colorPrimary and wires the positive and
 * negative buttons to the listener's okClick and cancelClick.
 */
package com.dranetra.global.englishurdudictionary.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.listener.DialogClickListener;

import java.util.HashMap;

public class DialogHelper {

    private static final String POSITIVE_VALUE = "positive_value";
    private static final String NEGATIVE_VALUE = "negative_value";
    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_MESSAGE = "dialog_message";

    private static DialogHelper sDialogHelper = null;
    private int mSelection = 0;
    private long mRecordId = -1;

    public static DialogHelper getInstance() {
        if (sDialogHelper == null) {
            sDialogHelper = new DialogHelper();
        }
        return sDialogHelper;
    }

    /**
     * Any argument may be null: a null or empty title or negative label only omits that part,
     * while a null or empty message or positive label makes showDialog skip the dialog.
     */
    public HashMap<String, String> setDialogInfo(String positiveValue
            , String negativeValue, String title, String message) {
        HashMap<String, String> dialogInfoMap = new HashMap<>();
        dialogInfoMap.put(POSITIVE_VALUE, positiveValue);
        dialogInfoMap.put(NEGATIVE_VALUE, negativeValue);
        dialogInfoMap.put(DIALOG_TITLE, title);
        dialogInfoMap.put(DIALOG_MESSAGE, message);
        return dialogInfoMap;
    }

    public void showDialog(Context context, HashMap<String, String> dialogInfoMap
            , final DialogClickListener clickListener) {
        if (context == null) {
            return;
        }
        String title = dialogInfoMap.get(DIALOG_TITLE);
        String message = dialogInfoMap.get(DIALOG_MESSAGE);
        String positiveValue = dialogInfoMap.get(POSITIVE_VALUE);
        String negativeValue = dialogInfoMap.get(NEGATIVE_VALUE);
        ForegroundColorSpan mSpan;
        SpannableStringBuilder mSpannableString;
        if ((TextUtils.isEmpty(message) || TextUtils.isEmpty(positiveValue))) {
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            mSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary));
            mSpannableString = new SpannableStringBuilder(title);
            // The span covers the whole title, from 0 to its length, and is exclusive at both ends
            // so it would not extend onto text inserted at either edge.
            mSpannableString.setSpan(mSpan, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialogBuilder.setTitle(mSpannableString);
        }
        if (!TextUtils.isEmpty(message)) {
            dialogBuilder.setMessage(message);
        }
        if (!TextUtils.isEmpty(positiveValue)) {
            dialogBuilder.setPositiveButton(positiveValue, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With a null listener the button still works, because AlertDialog buttons
                    // dismiss the dialog after their click handler runs.
                    if (clickListener != null) {
                        clickListener.okClick();
                    }
                }
            });
        }
        // With no negative label the dialog has only the positive button.
        if (!TextUtils.isEmpty(negativeValue)) {
            dialogBuilder.setNegativeButton(negativeValue, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (clickListener != null) {
                        clickListener.cancelClick();
                    }
                }
            });
        }
        // Not kept after showing, so the shared instance holds no dialog or activity.
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
}
