/*
 * Each worker runs one blocking loop. Every request taken from the shared queue resumes from the
 * byte count saved for this thread id and is written at the start position plus that count. Its
 * progress is checkpointed in the dao once per progress interval and again when the download ends.
 * Cancellation is checked before connecting and between reads, and quit() stops the loop with a
 * flag and an interrupt.
 */
package oz;

import android.content.Context;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;

import j20.StreamUtils;
import nz.DownloadDao;
import nz.DownloadInfo;

/**
 * A download worker: takes requests off the queue, reads each through a {@link DownloadConnection}
 * into the request's file from where this thread's saved progress left off, and keeps the
 * progress (bytes of this thread per URL) in the dao.
 */
public class DownloadThread extends Thread {
    public final BlockingQueue<DownloadRequest> queue;
    public final DownloadConnection.Factory connectionFactory;
    public final int threadId;
    public final DownloadDao downloadDao;
    public final Context context;
    /**
     * Volatile, so the loop sees the flag that quit() sets from another thread.
     */
    private volatile boolean quit;

    public DownloadThread(BlockingQueue<DownloadRequest> queue, DownloadConnection.Factory connectionFactory,
                          int threadId, DownloadDao downloadDao, Context context) {
        super("UpgradeSDK_Download-" + threadId);
        this.queue = queue;
        this.connectionFactory = connectionFactory;
        this.threadId = threadId;
        this.downloadDao = downloadDao;
        this.context = context;
    }

    public void quit() {
        quit = true;
        // The interrupt wakes a blocked take(); any download already in progress returns before
        // the flag is tested.
        interrupt();
    }

    @Override
    public void run() {
        while (!quit) {
            try {
                download(queue.take());
            } catch (InterruptedException e) {
                // quit() interrupts the wait; the loop test ends the thread
            }
        }
    }

    void download(DownloadRequest request) {
        DownloadListener listener = request.getListener();
        if (request.isCanceled()) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        String url = request.getUrl();
        DownloadInfo info = request.getDownloadInfo();
        if (info == null) {
            info = new DownloadInfo();
            request.setDownloadInfo(info);
        }
        // A missing entry means this thread has no record for the URL yet, so a zero row is
        // written for later updates to change.
        Integer saved = downloadDao.getThreadProgress(url).get(threadId);
        if (saved == null) {
            saved = 0;
            downloadDao.insertThreads(url, Collections.singletonMap(threadId, 0));
        }
        info.downloaded = saved;
        // For example, a start of 1000 with 400 saved resumes at byte 1400 of the file and asks
        // the connection for that offset.
        long position = request.getStartPosition() + saved;
        DownloadConnection connection = connectionFactory.create(url, position, request.getEndPosition());
        // Stays -1 if the failure comes before a response code is read, for example when the file
        // cannot be opened.
        int code = -1;
        try (RandomAccessFile out = new RandomAccessFile(request.getFile(), "rw")) {
            code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            // Only a 200 reply with bytes already saved triggers this; a 206 reply, or a fresh
            // start, keeps the computed position.
            if (code == HttpURLConnection.HTTP_OK && saved > 0) {
                // the range was not honoured: the body starts over from the beginning
                saved = 0;
                info.downloaded = 0;
                position = request.getStartPosition();
            }
            // The content length counts only the bytes still to come, so adding saved gives the
            // whole; for example, 400 saved plus 600 reported gives 1000.
            long total = saved + connection.getContentLength();
            out.seek(position);
            InputStream input = connection.getInputStream();
            byte[] buffer = new byte[StreamUtils.DEFAULT_BUFFER_SIZE];
            long lastProgress = 0;
            int read;
            while ((read = input.read(buffer)) != -1) {
                // A cancel mid-stream returns before onSuccess, and the finally block still stores
                // the count so that a later request resumes from this point.
                if (request.isCanceled()) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    return;
                }
                out.write(buffer, 0, read);
                info.downloaded += read;
                long now = SystemClock.elapsedRealtime();
                if (now - lastProgress >= request.getProgressInterval()) {
                    lastProgress = now;
                    downloadDao.updateDownloadedSize(url, threadId, info.downloaded);
                    if (listener != null && total > 0) {
                        // For example, 700 of 1000 bytes reports 70; multiplying in long keeps
                        // large byte counts from overflowing an int.
                        listener.onProgress((int) (info.downloaded * 100 / total));
                    }
                }
            }
            if (listener != null) {
                listener.onSuccess(request.getFile());
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(e, code);
            }
        } finally {
            // Runs on success, error and mid-stream cancel alike, so the stored count matches
            // info.downloaded on every path once the connection has been created.
            downloadDao.updateDownloadedSize(url, threadId, info.downloaded);
            connection.close();
        }
    }
}
