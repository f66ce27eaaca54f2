/*
 * Tracks active download requests and feeds them to a fixed number of DownloadThread workers,
 * which all take from one shared PriorityBlockingQueue. add puts a request into both the queue and
 * the tracking set, then attaches this queue to the request's callback. start creates the worker
 * threads. remove, cancelAll and the query methods work on the tracking set only.
 */
package oz;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

import nz.DownloadDao;
import z40.Logger;

/**
 * Download request queue
 */
public class DownloadRequestQueue {
    public static final String TAG = "UpgradeSDK_RequestQueue";

    /**
     * A synchronized set of the requests still counted as active, kept apart from the queue that
     * the workers drain.
     */
    public Set<DownloadRequest> requests = Collections.synchronizedSet(new HashSet<DownloadRequest>());
    public PriorityBlockingQueue<DownloadRequest> queue = new PriorityBlockingQueue<DownloadRequest>(
            4);
    public DownloadDao downloadDao;
    public DownloadConnection.Factory connectionFactory;
    public DownloadThread[] dispatchers;
    public Context context;

    public DownloadRequestQueue(int threadsCount, DownloadConnection.Factory connectionFactory,
                                DownloadDao downloadDao, Context context) {
        // Only the array is sized here; start creates the threads.
        this.dispatchers = new DownloadThread[threadsCount];
        this.downloadDao = downloadDao;
        this.connectionFactory = connectionFactory;
        this.context = context;
    }

    public long getTotalDownloaded() {
        // Returns 0 early for an empty set. Otherwise it sums each request's downloaded count over
        // a snapshot list, so changes to the set during the loop don't disturb the iteration.
        if (requests.size() == 0) {
            return 0;
        }
        long result = 0;
        synchronized (this) {
            ArrayList<DownloadRequest> requestsTmp = new ArrayList<DownloadRequest>(requests);
            for (DownloadRequest r : requestsTmp) {
                if (r != null) {
                    result += r.getDownloadInfo().downloaded;
                }
            }
        }
        return result;
    }

    public void cancelAll() {
        Logger.d(TAG, "取消" + requests.size() + "个下载任务");
        // Iterates a copy while setting each cancel flag. Only the set is cleared; queued entries
        // stay in the queue, each carrying its canceled flag.
        ArrayList<DownloadRequest> requestsTmp = new ArrayList<DownloadRequest>(requests);
        for (DownloadRequest r : requestsTmp) {
            r.cancel();
        }
        requests.clear();
    }

    public void add(DownloadRequest request) {
        queue.add(request);
        requests.add(request);
        // The request's callback must be set before add, because it is dereferenced here.
        request.getCallback().attachQueue(this);
    }


    public void stopDispatchers() {
        for (int i = 0; i < dispatchers.length; i++) {
            if (dispatchers[i] != null) {
                dispatchers[i].quit();
            }
        }
    }

    public void remove(DownloadRequest downloadRequest) {
        synchronized (requests) {
            Logger.d(TAG, "移除下载任务" + requests.remove(downloadRequest) + " " + downloadRequest);
        }

    }

    public void start() {
        // Quits any existing workers first, so calling start again replaces them instead of adding
        // more. Each new worker gets its index and shares the same queue, DAO and context.
        stopDispatchers();
        for (int i = 0; i < dispatchers.length; i++) {
            DownloadThread processor = new DownloadThread(queue, connectionFactory, i, downloadDao, context);
            dispatchers[i] = processor;
            processor.start();
        }
    }

    /**
     * 判断是否有相同Url的请求
     *
     * @param downloadRequest 对比的请求
     * @return 是否有相同
     */
    public boolean hasSameUrl(DownloadRequest downloadRequest) {
        ArrayList<DownloadRequest> requestsTmp = new ArrayList<>(requests);
        for (DownloadRequest r : requestsTmp) {
            if (r != null &&
                    (downloadRequest.getUrl().endsWith(r.getUrl()))) {
                return true;
            }
        }
        return false;
    }

}
