/*
 * Round-trips per-thread download progress through DownloadDbManager, keyed by URL. Thread offsets
 * inserted as a map read back as the same map. updateDownloadedSize returns how many rows it
 * changed. deleteThreads empties the URL's map but leaves the database file in place.
 */
package qf0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DownloadDbManagerTest {

    @Test
    public void threadProgressRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        DownloadDbManager db = DownloadDbManager.getInstance();
        String url = "https://pkg.example/a.zip";
        Map<Integer, Integer> threads = new HashMap<>();
        threads.put(0, 100);
        threads.put(1, 200);
        db.insertThreads(context, url, threads);
        assertEquals(threads, db.getThreadProgress(context, url));

        // Thread 1 was inserted, so one row changes. Thread 9 never was, so nothing changes and 0
        // comes back.
        assertEquals(1, db.updateDownloadedSize(context, url, 1, 500));
        assertEquals(0, db.updateDownloadedSize(context, url, 9, 500));
        assertEquals(500, (int) db.getThreadProgress(context, url).get(1));

        db.deleteThreads(context, url);
        assertTrue(db.getThreadProgress(context, url).isEmpty());
        assertTrue(context.getDatabasePath(DatabaseHelper.databaseName).exists());
        // With no file version stored, getFileVersion gives -1.
        assertEquals(-1, db.getFileVersion(context));
    }
}
