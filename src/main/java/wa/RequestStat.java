package wa;

/**
 * Load statistics of one resource request: the time spent in interception, the part of it spent
 * loading over HTTP, and whether the HTTP load gave a response (1) or not (0).
 */
public class RequestStat {
    private long cost;
    private long httpLoadCost;
    private int result = -1;

    public synchronized void addCost(long millis) {
        cost += millis;
    }

    public synchronized void addHttpLoadCost(long millis) {
        httpLoadCost += millis;
    }

    public synchronized void setResult(int result) {
        this.result = result;
    }
}
