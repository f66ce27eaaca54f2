package oz;

/**
 * A request's callback; the queue attaches itself when the request is added.
 */
public interface DownloadCallback {

    void attachQueue(DownloadRequestQueue queue);
}
