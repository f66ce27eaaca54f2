/*
 * Reads and writes download progress rows in the database opened through DatabaseHelper. Each
 * method builds its own helper, opens a writable database, runs one query or one transaction and
 * closes the database before returning, so no connection is kept between calls. Rows for a url are
 * added by insertThreads, changed per thread by updateDownloadedSize, read back as a map by
 * getThreadProgress and removed by deleteThreads; those four are synchronized on the instance,
 * normally the shared one from getInstance.
 */
package qf0;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载记录，包含文件的下载版本，
 * 另外记录下载文件的分段下载进度
 */
public class DownloadDbManager {

    /**
     * Sorts versions ascending and takes the last row, so it returns the largest stored version;
     * with rows 2, 5, 3 the order is 2, 3, 5 and 5 is returned, and with no rows it returns -1.
     */
    public int getFileVersion(Context context) {
        SQLiteDatabase db = DatabaseHelper.getHelper(context).getWritableDatabase();
        Cursor cursor = db.query(DatabaseHelper.fileTable, new String[]{"version"}, null, null, null, null, "version");
        int v = -1;
        if (cursor != null) {
            if (cursor.moveToLast()) {
                int columnIndex = cursor.getColumnIndex("version");
                v = cursor.getInt(columnIndex);
            }
            cursor.close();
        }
        db.close();
        return v;
    }

    /**
     * Maps each thread_id to its downloaded_size for rows with this url; an unknown url gives an
     * empty map, and if two rows share a thread id the one read later replaces the earlier.
     */
    public synchronized Map<Integer, Integer> getThreadProgress(Context context, String urlstr) {
        Map<Integer, Integer> result = new HashMap<Integer, Integer>();
        SQLiteDatabase db = DatabaseHelper.getHelper(context).getWritableDatabase();
        Cursor cursor = db.query(DatabaseHelper.threadTable, null, "url = ?", new String[]{urlstr}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int threadIdIndex = cursor.getColumnIndex("thread_id");
                int downPosidx = cursor.getColumnIndex("downloaded_size");
                do {
                    int threadId = cursor.getInt(threadIdIndex);
                    int downloadedSize = cursor.getInt(downPosidx);
                    result.put(threadId, downloadedSize);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return result;
    }

    public synchronized void deleteThreads(Context context, String urlstr) {
        SQLiteDatabase db = DatabaseHelper.getHelper(context).getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(DatabaseHelper.threadTable, "url = ?", new String[]{urlstr});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * All rows go in one transaction, so a failure leaves none of them stored; the single
     * ContentValues can be reused because each put replaces the same three keys before each
     * insert.
     */
    public synchronized void insertThreads(Context context, String urlstr, Map<Integer, Integer> threadIdAndPos) {
        SQLiteDatabase db = DatabaseHelper.getHelper(context).getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (Map.Entry<Integer, Integer> entry : threadIdAndPos.entrySet()) {
                values.put("url", urlstr);
                values.put("thread_id", entry.getKey());
                values.put("downloaded_size", entry.getValue());
                db.insert(DatabaseHelper.threadTable, "", values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Returns how many rows matched url and thread id, which is 0 when insertThreads never stored
     * that pair, since update does not add rows.
     */
    public synchronized int updateDownloadedSize(Context context, String urlstr, int threadId, long downloadedSize) {
        SQLiteDatabase db = DatabaseHelper.getHelper(context).getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("downloaded_size", downloadedSize);
            int result = db.update(DatabaseHelper.threadTable, values, "url = ? AND thread_id = ?", new String[]{urlstr, String.valueOf(threadId)});
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
            db.close();
        }

    }

    public DownloadDbManager() {

    }

    public static DownloadDbManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static final class SingletonHolder {

        public static DownloadDbManager INSTANCE = new DownloadDbManager();

    }
}
