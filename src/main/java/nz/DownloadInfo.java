package nz;

/**
 * A request's download state: the bytes downloaded so far.
 */
public class DownloadInfo {
    public volatile long downloaded;
}
