/*
 * One dictionary entry, with an id, an English word, an Urdu word and an isUrdu flag. It is
 * Parcelable so it can travel in an Intent extra to the detail screen.
 */
package com.dranetra.global.englishurdudictionary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One dictionary entry. isUrdu is read from the favorites and history tables only: 0 marks a row
 * saved while the Urdu list was shown.
 */
public class Record implements Parcelable {
    public int id;
    public String engWord;
    public String urduWord;
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    public int isUrdu;

    public Record(int id, String word, String meaning) {
        this.id = id;
        this.engWord = word;
        this.urduWord = meaning;
    }

    /**
     * The arguments run id, isUrdu, Urdu word, English word, which differs from the order of the
     * other constructor.
     */
    public Record(int word_id, int is_urdu, String urdu_word, String eng_word) {
        this(word_id, eng_word, urdu_word);
        this.isUrdu = is_urdu;
    }

    protected Record(Parcel in) {
        // Reads in the order writeToParcel writes, which matches this constructor's argument
        // order; changing either order mixes up the fields.
        this(in.readInt(), in.readInt(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(isUrdu);
        dest.writeString(urduWord);
        dest.writeString(engWord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel in) {
            return new Record(in);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };
}
