package com.dranetra.global.englishurdudictionary.listener;

import com.dranetra.global.englishurdudictionary.model.Record;

/**
 * Row clicks from the list adapters. isIndex is true for the thesaurus letter index; record is
 * the tapped word where the adapter has it, else null.
 */
public interface SelectedItemListener {
    void selectedItem(boolean isIndex, int position, Record record, int clicks);
}
