// Stand-in for the transfer library's (com.anbase.downup) transfer thread: run() POSTs the task to
// its URL through HttpURLConnection, with the headers addHeaders sets and the body writeRequest
// writes; interrupting the thread stops the transfer at the next checkStopped().
package com.anbase.downup.trans;

import android.content.Context;
import android.util.Log;

import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class TransThread extends Thread {
    public final Context context;
    public final TransManager manager;
    public final TransTask task;

    public TransThread(Context context, TransManager manager, TransTask task) {
        this.context = context;
        this.manager = manager;
        this.task = task;
    }

    public abstract void writeRequest(State state, Progress progress, HttpConnection req)
            throws StopRequestException, IOException, RetryException;

    public void addHeaders(Progress progress, HttpRequest request) throws UnsupportedEncodingException {
    }

    public void updateProgress(TransTask task, Progress progress) {
        progress.currentBytes = task.currentBytes;
        progress.totalBytes = task.totalBytes;
    }

    public void checkStopped() throws StopRequestException {
        if (isInterrupted()) {
            throw new StopRequestException(-1, "stopped");
        }
    }

    @Override
    public void run() {
        State state = new State();
        Progress progress = new Progress();
        HttpURLConnection connection = null;
        try {
            HttpRequest request = new HttpRequest(task);
            addHeaders(progress, request);
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            writeRequest(state, progress, new HttpConnection(connection));
        } catch (StopRequestException | RetryException | IOException e) {
            Log.w("TransThread", "transfer of " + task.url + " ended: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static class State {
        public boolean dataSent;
    }

    public static class Progress {
        public long currentBytes;
        public long totalBytes;
    }

    public static class StopRequestException extends Exception {
        public final int status;

        public StopRequestException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static class RetryException extends Exception {
    }
}
