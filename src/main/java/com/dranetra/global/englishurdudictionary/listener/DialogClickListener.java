/*
 * Callbacks for a dialog's OK and cancel choices.
 */
package com.dranetra.global.englishurdudictionary.listener;

public interface DialogClickListener {
    void okClick();

    void cancelClick();
}
