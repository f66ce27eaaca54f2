package wa;

/**
 * Load statistics of one resource request (interception time, HTTP load time, whether HTTP gave a
 * response). Nothing reads them, so they are not kept.
 */
public class RequestStat {

    public void addCost(long millis) {
    }

    public void addHttpLoadCost(long millis) {
    }

    public void setResult(int result) {
    }
}
