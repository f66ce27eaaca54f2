/*
 * Tests the download queue and its threads. Adding the same request twice keeps one, and cancelAll
 * cancels and empties the queue. With two dispatcher threads and a fake connection, the whole body
 * reaches the file and the running total. A resume against a server that answers with the whole
 * body starts the file over. The builder defaults and copy behaviour are also checked.
 */
package oz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import nz.DownloadDao;

@RunWith(RobolectricTestRunner.class)
public class DownloadRequestQueueTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final byte[] body = "package-bytes".getBytes();

    /**
     * The fake always reports 200, connected, and a length equal to the body, and gives a new
     * stream from byte 0 on each call, whatever range was asked for.
     */
    private DownloadConnection connection() {
        return new DownloadConnection() {
            public void close() {
            }

            public int getContentLength() {
                return body.length;
            }

            public InputStream getInputStream() {
                return new ByteArrayInputStream(body);
            }

            public void setCacheEnabled(boolean isCache) {
            }

            public boolean isConnected() {
                return true;
            }

            public int getResponseCode() {
                return 200;
            }
        };
    }

    @Test
    public void addOnceCancelAllEmpties() {
        // One thread and a null connection factory, and the queue is never started, so nothing is
        // downloaded.
        DownloadRequestQueue queue = new DownloadRequestQueue(1, null, new DownloadDao(app), app);
        DownloadRequest request = new DownloadRequest.Builder().url("https://pkg.example/a").build();
        request.setCallback(q -> { });
        queue.add(request);
        // Adding the same instance a second time leaves one entry.
        queue.add(request);
        assertEquals(1, queue.requests.size());
        queue.cancelAll();
        assertTrue(request.isCanceled());
        assertTrue(queue.requests.isEmpty());
    }

    @Test
    public void threadsDownloadAndTotal() throws Exception {
        // The factory ignores the url and the start and end offsets and always returns the fake
        // connection.
        DownloadRequestQueue queue = new DownloadRequestQueue(2, (url, start, end) -> connection(), new DownloadDao(app), app);
        // Dispatchers are started before the request is added.
        queue.start();
        CountDownLatch done = new CountDownLatch(1);
        DownloadRequest request = new DownloadRequest.Builder().url("https://pkg.example/b").listener(new DownloadListener() {
            public void onProgress(int progress) {
            }

            public void onSuccess(File file) {
                done.countDown();
            }

            public void onError(Throwable error, int errorCode) {
            }

            public void onCancel() {
            }
        }).build();
        request.setFile(new File(app.getFilesDir(), "b.apk"));
        request.setCallback(q -> { });
        queue.add(request);
        // onSuccess runs on a dispatcher thread, so the latch lets the test wait for it for up to
        // 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // "package-bytes" is 13 bytes, and all of them count toward the total.
        assertEquals(body.length, queue.getTotalDownloaded());
        assertEquals(new String(body), new String(Files.readAllBytes(request.getFile().toPath())));
        queue.stopDispatchers();
        for (DownloadThread thread : queue.dispatchers) {
            // After stopDispatchers, each thread must end within 5 seconds.
            thread.join(5000);
            assertFalse(thread.isAlive());
        }
    }

    @Test
    public void resumeAnsweredWithWholeBodyStartsOver() throws Exception {
        String url = "https://pkg.example/c";
        // The saved entry for thread 0 holds 5, the length of the partial file written below.
        new DownloadDao(app).insertThreads(url, Collections.singletonMap(0, 5));
        DownloadRequest request = new DownloadRequest.Builder().url(url).build();
        request.setFile(new File(app.getFilesDir(), "c.apk"));
        Files.write(request.getFile().toPath(), "packa".getBytes());
        // The thread's download method is called directly on the test thread. The fake sends all
        // 13 bytes from the start, so the file must end as exactly the body, not as the 5 partial
        // bytes followed by the body.
        new DownloadThread(null, (u, start, end) -> connection(), 0, new DownloadDao(app), app).download(request);
        assertEquals(new String(body), new String(Files.readAllBytes(request.getFile().toPath())));
    }

    @Test
    public void builderInterval() {
        // The progress interval defaults to 100 when none is given.
        assertEquals(100, new DownloadRequest.Builder().url("u").build().getProgressInterval());
        DownloadRequest request = new DownloadRequest.Builder().url("u").md5("m").progressInterval(-5).build();
        // A negative interval is kept as given.
        assertEquals(-5, request.getProgressInterval());
        request.setFile(new File("f"));
        DownloadRequest copy = request.copy();
        assertEquals("m", copy.getMd5());
        // A copy keeps the md5 but not the file.
        assertEquals(null, copy.getFile());
    }
}
