/*
 * Each call forwards to the shared DownloadDbManager, passing the application context captured at
 * construction, so the dao never holds an activity.
 */
package nz;

import android.content.Context;

import java.util.Map;

import qf0.DownloadDbManager;

/**
 * Per-URL, per-thread download progress, kept by {@link DownloadDbManager} in the app's context.
 */
public class DownloadDao {
    private final Context context;

    public DownloadDao(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Maps thread id to saved progress for the URL; DownloadThread looks up its own id and treats
     * a missing entry as zero.
     */
    public Map<Integer, Integer> getThreadProgress(String url) {
        return DownloadDbManager.getInstance().getThreadProgress(context, url);
    }

    public void insertThreads(String url, Map<Integer, Integer> threadIdAndPos) {
        DownloadDbManager.getInstance().insertThreads(context, url, threadIdAndPos);
    }

    public int updateDownloadedSize(String url, int threadId, long downloadedSize) {
        return DownloadDbManager.getInstance().updateDownloadedSize(context, url, threadId, downloadedSize);
    }
}
