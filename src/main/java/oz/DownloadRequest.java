/*
 * Holds one download's URL, target file, byte range, listener, callback, progress interval, md5
 * and DownloadInfo, plus a cancel flag that one thread sets through cancel and another reads
 * through isCanceled. Requests are made through Builder, which fills only the URL, listener,
 * interval and md5. The callback, file, positions and info are set afterward through setters. copy
 * makes a new request that shares only the builder-level fields and the callback.
 */
package oz;

import java.io.File;

import nz.DownloadInfo;

public class DownloadRequest implements Comparable<DownloadRequest> {
    public String url;
    public File file;

    public DownloadCallback callback;
    public int progressInterval;

    public long startPosition;
    public long endPosition;

    public DownloadListener listener;

    /**
     * Volatile so that a cancel made on one thread is seen by a thread polling isCanceled, with no
     * extra locking.
     */
    public volatile boolean canceled = false;

    public DownloadInfo downloadInfo;

    public String md5;


    /**
     * Copies only url, listener, callback, progress interval and md5. The file, start and end
     * positions, download info and cancel flag start at their defaults, so a copy needs them set
     * again.
     */
    public DownloadRequest(DownloadRequest downloadRequest) {
        this.url = downloadRequest.url;
        this.listener = downloadRequest.listener;
        this.callback = downloadRequest.callback;
        this.progressInterval = downloadRequest.progressInterval;
        this.md5 = downloadRequest.md5;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public DownloadRequest copy() {
        return new DownloadRequest(this);
    }

    public void setFile(File file) {
        this.file = file;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public String getMd5() {
        return md5;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns 1 for every pair, so no field of a request decides its place in a priority queue.
     */
    @Override
    public int compareTo(DownloadRequest o) {
        return 1;
    }

    public void setEndPosition(long endPosition) {
        this.endPosition = endPosition;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public int getProgressInterval() {
        return progressInterval;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setProgressInterval(int progressInterval) {
        this.progressInterval = progressInterval;
    }

    public void cancel() {
        this.canceled = true;
    }

    public File getFile() {
        return file;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public DownloadCallback getCallback() {
        return callback;
    }

    public long getEndPosition() {
        return endPosition;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    /**
     * The callback is not taken from the builder; it stays null until setCallback is called.
     */
    public DownloadRequest(Builder builder) {
        this.url = Builder.getUrl(builder);
        this.listener = Builder.getListener(builder);
        this.progressInterval = Builder.getProgressInterval(builder);
        this.md5 = Builder.getMd5(builder);
    }

    public static class Builder {
        public String md5;
        public DownloadListener listener;
        public String url;
        public int progressInterval;

        public static String getMd5(Builder builder) {
            return builder.md5;
        }

        public static DownloadListener getListener(Builder builder) {
            return builder.listener;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static int getProgressInterval(Builder builder) {
            return builder.progressInterval;
        }

        public Builder progressInterval(int progressInterval) {
            this.progressInterval = progressInterval;
            return this;
        }

        public Builder md5(String md5) {
            this.md5 = md5;
            return this;
        }

        /**
         * A progress interval of 0 means unset and becomes 100; any other value, negatives
         * included, is kept as given.
         */
        public DownloadRequest build() {
            if (this.progressInterval == 0) {
                progressInterval = 100;
            }
            return new DownloadRequest(this);
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder listener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

    }
}
