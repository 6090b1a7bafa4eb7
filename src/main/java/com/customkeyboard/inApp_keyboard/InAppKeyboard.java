/*
 * Builds an on-screen Urdu keyboard as rows of buttons and types into whichever EditText was last
 * passed to setInputConnection. The constructor adds one horizontal row for each KEYS row and then
 * a final Space and delete row. Every button shares this view as its click listener. onClick reads
 * the tapped label and edits the field's Editable at its current selection. After
 * closeInputConnection, taps do nothing.
 */
package com.customkeyboard.inApp_keyboard;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An Urdu keyboard drawn in the app. Its keys type into the field given to setInputConnection:
 * a letter, a space, or a delete of the letter before the cursor.
 */
public class InAppKeyboard extends LinearLayout implements View.OnClickListener {

    /**
     * Each string becomes one button. The last row holds eleven keys while the others hold ten.
     */
    private static final String[][] KEYS = {
            {"ا", "آ", "ب", "پ", "ت", "ٹ", "ث", "ج", "چ", "ح"},
            {"خ", "د", "ڈ", "ذ", "ر", "ڑ", "ز", "ژ", "س", "ش"},
            {"ص", "ض", "ط", "ظ", "ع", "غ", "ف", "ق", "ک", "گ"},
            {"ل", "م", "ن", "ں", "و", "ہ", "ھ", "ء", "ی", "ئ", "ے"},
    };
    private static final String SPACE = "Space";
    private static final String DELETE = "⌫";

    private EditText mInputConnection;

    public InAppKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String[] row : KEYS) {
            addRow(row);
        }
        // The control row is added after the letter rows, so it sits at the bottom.
        addRow(new String[]{SPACE, DELETE});
    }

    private void addRow(String[] keys) {
        LinearLayout row = new LinearLayout(getContext());
        for (String key : keys) {
            Button button = new Button(getContext());
            button.setText(key);
            button.setAllCaps(false);
            button.setOnClickListener(this);
            // Zero width with weight 1 splits the row evenly among its keys, so each key takes a
            // tenth of a ten-key row and an eleventh of the last letter row.
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row);
    }

    public void setInputConnection(EditText editText) {
        mInputConnection = editText;
    }

    public void closeInputConnection() {
        mInputConnection = null;
    }

    @Override
    public void onClick(View v) {
        if (mInputConnection == null) {
            return;
        }
        // The key is recognised only by its label text, so a letter is inserted exactly as it is
        // written on its button.
        String key = ((Button) v).getText().toString();
        Editable text = mInputConnection.getText();
        int a = mInputConnection.getSelectionStart(), b = mInputConnection.getSelectionEnd();
        // The selection ends may come reversed or be -1 when there is no cursor. Taking the min
        // and the max and clamping at 0 fixes this: a selection of 5..2 gives 2..5, and -1..-1
        // gives 0..0.
        int start = Math.max(Math.min(a, b), 0), end = Math.max(Math.max(a, b), 0);
        if (DELETE.equals(key)) {
            // A bare cursor deletes the one character before it; at position 0 this deletes
            // nothing. A selection is deleted as a whole.
            if (start == end && start > 0) {
                start--;
            }
            text.delete(start, end);
        } else {
            // replace both inserts at a bare cursor and overwrites a selection. The Space label is
            // turned into a real space character.
            text.replace(start, end, SPACE.equals(key) ? " " : key);
        }
    }
}
