/*
 * Manages the app's single SQLite dictionary file, a_dictionary, which ships as an asset and is
 * copied into the app's database path rather than built by SQL. getInstance lazily creates the
 * DatabaseHelper and one writable connection that every query method shares, and createDataBase
 * uses two SharedPref keys to decide whether the asset is copied over the file. The read methods
 * map rows of a_Group, favorites and history into Record objects. Apart from getWordCount and the
 * copy methods, each method catches its own errors, prints them and returns an empty list, null,
 * false or 0 instead of throwing.
 */
package com.dranetra.global.englishurdudictionary.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranetra.global.englishurdudictionary.Global;
import com.dranetra.global.englishurdudictionary.model.Record;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBManager {

    private static final String DATABASE_NAME = "a_dictionary";
    private static final int DEFAULT_DATABASE_VERSION = 1;
    private static final int DATABASE_VERSION = DEFAULT_DATABASE_VERSION;
    /**
     * The shared connection opened in getInstance; close() does not null it, so getInstance
     * detects a closed manager by sDBHELPER being null instead.
     */
    private SQLiteDatabase mSqlDb;
    private static DBManager mDbManager = null;
    /**
     * Static and assigned by the constructor, so building a new DBManager replaces the helper for
     * all callers.
     */
    private static DatabaseHelper sDBHELPER;
    public static final String TBL_RECORD = "a_Group";
    public static final String FLD_ID = "rowid";
    public static final String FLD_WORD = "word";
    public static final String FLD_MEANING = "meaning";
    public static final String TBL_FAVORITES = "favorites";
    public static final String TBL_HISTORY = "history";
    public static final String FLD_WORD_ID = "word_id";
    public static final String FLD_URDU_WORD = "urdu_word";
    public static final String FLD_ENG_WORD = "eng_word";
    public static final String FLD_IS_URDU = "is_urdu";
    public static final String FLD_FAVORITE = "favorite";

    public static DBManager getInstance() {
        // Rebuilds when there is no instance yet or after close() has nulled the helper; the
        // constructor sets sDBHELPER first, which the next line depends on, and
        // Global.globalContext must already return a context.
        if (mDbManager == null || mDbManager.mSqlDb == null || sDBHELPER == null) {
            mDbManager = new DBManager(Global.globalContext());
            mDbManager.mSqlDb = sDBHELPER.getWritableDatabase();
        }
        return mDbManager;
    }

    private DBManager(Context ctx) {
        sDBHELPER = new DatabaseHelper(ctx);
    }

    /**
     * Closing the helper closes the connection it handed out; the next getInstance call then
     * builds a fresh helper and connection.
     */
    public void close() {
        try {
            if (sDBHELPER != null) {
                sDBHELPER.close();
            }
            sDBHELPER = null;
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Worked example: on the first run db_initialized is false, so the else branch copies the
     * asset, stores db_version as 2 and sets db_initialized. On later runs the file exists and the
     * flag is true, so 1 >= 2 is false and no copy happens, leaving rows written since then in
     * place. If the file is gone while the flag stays true, the else branch copies again.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        int old_version = SharedPref.getInstance().getIntPref("db_version", DEFAULT_DATABASE_VERSION);
        boolean dbFirstTime = SharedPref.getInstance().getBooleanPref("db_initialized", false);

        if (dbExist && dbFirstTime) {
            if (DATABASE_VERSION >= old_version) {
                try {
                    copyDataBase();
                    SharedPref.getInstance().savePref("db_version", DATABASE_VERSION + 1);
                } catch (IOException e) {
                    // A failed copy reaches the caller as the declared IOException.
                    throw new IOException("Error copying database", e);
                }
            }
        } else {
            try {
                if (!dbExist) {
                    // getReadableDatabase makes the helper create an empty database file, and with
                    // it the databases directory, so the FileOutputStream in copyDataBase has a
                    // place to write; the copy then overwrites that file.
                    sDBHELPER.getReadableDatabase();
                }
                copyDataBase();
                SharedPref.getInstance().savePref("db_version", DATABASE_VERSION + 1);
                SharedPref.getInstance().savePref("db_initialized", true);
            } catch (IOException e) {
                throw new IOException("Error copying database", e);
            }
        }
    }

    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = Global.globalContext().getDatabasePath(DATABASE_NAME).getPath();
            // Opening read-only serves as an existence test: a missing or unopenable file throws
            // SQLiteException and leaves checkDB null.
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database doesn't exist yet.
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    public void copyDataBase() throws IOException {

        //Open your local db as the input stream
        String path = Global.globalContext().getDatabasePath(DATABASE_NAME).getPath();
        // The asset has the same name as the database, and its bytes replace whatever file is at
        // the database path.
        InputStream myInput = Global.globalContext().getAssets().open(DATABASE_NAME);

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(path);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, ending the loop; each pass writes only the length
        // bytes actually read, so the last partial chunk is not padded.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void getAllWords() {
        try {
            // Rows collect in a local list and reach Constants.wordsArr only after the whole
            // cursor is read, in SQLite's scan order since no ORDER BY is given.
            ArrayList<Record> rArr = new ArrayList<>();
            Constants.wordsArr.clear();
            String[] columns = {FLD_ID, FLD_WORD, FLD_MEANING};
            Cursor c = mSqlDb.query(TBL_RECORD, columns, null, null, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        int id = c.getInt(c.getColumnIndex(FLD_ID));
                        String word = c.getString(c.getColumnIndex(FLD_WORD));
                        String meaning = c.getString(c.getColumnIndex(FLD_MEANING));
                        Record rec = new Record(id, word, meaning);
                        rArr.add(rec);
                    } while (c.moveToNext());
                }
                c.close();
                Constants.wordsArr.addAll(rArr);
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tries an update first and inserts only when no row matched. The result is the number of rows
     * updated, the new rowid cast to int, -1 if the insert failed, or 0 if an exception was
     * caught; updating a word_id not yet present inserts it and returns its new rowid.
     */
    public int updateOrInsert(String tableName, String nullColumnHack
        , ContentValues cv, String clause, String[] args) {
        int result = 0;
        try {
            result = mSqlDb.update(tableName, cv, clause, args);
            if (result == 0) {
                result = (int) mSqlDb.insert(tableName, nullColumnHack, cv);
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Reads favorites or history, which share the columns word_id, urdu_word, eng_word and
     * is_urdu, through the four-argument Record constructor, unlike the a_Group readers.
     */
    public ArrayList<Record> getAllFavHisRecords(String tableName) {
        ArrayList<Record> rArr = new ArrayList<>();
        try {
            String[] columns = {FLD_WORD_ID, FLD_URDU_WORD, FLD_ENG_WORD, FLD_IS_URDU};
            Cursor c = mSqlDb.query(tableName, columns, null, null, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        int word_id = c.getInt(c.getColumnIndex(FLD_WORD_ID));
                        String urdu_word = c.getString(c.getColumnIndex(FLD_URDU_WORD));
                        String eng_word = c.getString(c.getColumnIndex(FLD_ENG_WORD));
                        int is_urdu = c.getInt(c.getColumnIndex(FLD_IS_URDU));
                        Record rec = new Record(word_id, is_urdu, urdu_word, eng_word);
                        rArr.add(rec);
                    } while (c.moveToNext());
                }
                c.close();
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rArr;
    }

    public boolean checkIsFavorite(long word_id) {
        boolean isRecordFound = false;
        try {
            String[] columns = {FLD_WORD_ID};
            Cursor c = mSqlDb.query(TBL_FAVORITES, columns, FLD_WORD_ID + "=" + word_id
                , null, null, null, null, null);
            if (c != null) {
                isRecordFound = c.moveToFirst();
                c.close();
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isRecordFound;
    }

    public boolean deleteFavoriteRecord(long id) {
        boolean isRecordDeleted = false;
        try {
            // True when at least one favorite row with this word_id was removed; false when none
            // matched or on error.
            isRecordDeleted = mSqlDb.delete(TBL_FAVORITES, FLD_WORD_ID + "=" + id,
                null) > 0;
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isRecordDeleted;
    }

    public boolean deleteAllHistoryRecords() {
        boolean isRecordDeleted = false;
        try {
            // A null where clause deletes every row; an already empty table deletes 0 rows, so
            // this reports false.
            isRecordDeleted = mSqlDb.delete(TBL_HISTORY, null, null) > 0;
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isRecordDeleted;
    }

    /**
     * Prefix search: the key is bound as key% for LIKE, so "ab" matches "about", and SQLite's LIKE
     * ignores ASCII case by default. The column name is concatenated into the SQL, so it must name
     * a column of a_Group.
     */
    public ArrayList<Record> getThesaurus(String column, String key) {
        ArrayList<Record> rArr = new ArrayList<>();
        try {
            String query = "SELECT " + FLD_ID + "," + FLD_WORD + "," + FLD_MEANING
                + " FROM " + TBL_RECORD + " WHERE " + column + " like ?";
            Cursor c = mSqlDb.rawQuery(query, new String[]{key + "%"});
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        int id = c.getInt(c.getColumnIndex(FLD_ID));
                        String word = c.getString(c.getColumnIndex(FLD_WORD));
                        String meaning = c.getString(c.getColumnIndex(FLD_MEANING));
                        Record rec = new Record(id, word, meaning);
                        rArr.add(rec);
                    } while (c.moveToNext());
                }
                c.close();
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rArr;
    }

    /**
     * The number of rows in a_Group, whose rowids run from 1 to this count.
     */
    public long getWordCount() {
        return DatabaseUtils.queryNumEntries(mSqlDb, TBL_RECORD);
    }

    /**
     * Returns null when no row has this rowid or the query fails; AlarmReceiver checks for null
     * before posting.
     */
    public Record getDayWord(int id) {
        Record rec = null;
        try {
            String[] columns = {FLD_ID, FLD_WORD, FLD_MEANING};
            Cursor c = mSqlDb.query(TBL_RECORD, columns, FLD_ID + "=" + id, null, null, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    int rec_id = c.getInt(c.getColumnIndex(FLD_ID));
                    String word = c.getString(c.getColumnIndex(FLD_WORD));
                    String meaning = c.getString(c.getColumnIndex(FLD_MEANING));
                    rec = new Record(rec_id, word, meaning);
                }
                c.close();
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rec;
    }

    /**
     * Returns this instance without opening anything; the connection is already opened in
     * getInstance.
     */
    public DBManager open() throws SQLException {
        return this;
    }

    /**
     * Version stays 1 and onCreate and onUpgrade do nothing, since the schema and data arrive by
     * copying the asset file rather than from SQL run here.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            // Runs on every open and takes this connection out of write-ahead logging into
            // SQLite's rollback journal.
            db.disableWriteAheadLogging();
        }
    }
}
