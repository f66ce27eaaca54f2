/*
 * Opens the local SQLite file that stores download records and creates its two tables on first
 * open. down_thread keeps one row per url and thread id with that thread's downloaded size, and
 * down_file keeps version numbers; DownloadDbManager reads and writes both through getHelper.
 */
package qf0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载数据库
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public final String tag = "SpeechDBHelper--->";

    /**
     * Name and version passed to SQLiteOpenHelper; the file is created on the first
     * getWritableDatabase, and raising the version would send existing files to onUpgrade instead
     * of onCreate.
     */
    public static final String databaseName = "sample_speech_download.db";
    public static final int databaseVersion = 1;

    public static final String createThreadTable
            = "create table down_thread(_id integer primary key autoincrement, thread_id INTEGER, start INTEGER, downloaded_size INTEGER, url TEXT)";
    public static final String createFileTable
            = "create table down_file(_id integer primary key autoincrement, version INTEGER)";

    public static final String threadTable = "down_thread";
    public static final String fileTable = "down_file";

    public DatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }


    /**
     * Builds a fresh helper on every call rather than sharing one, so each caller must close the
     * database it opens.
     */
    public static SQLiteOpenHelper getHelper(Context context) {
        return new DatabaseHelper(context);
    }

    /**
     * Runs only when the database file is first created, and creates the thread and file tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(createThreadTable);
        db.execSQL(createFileTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


}
