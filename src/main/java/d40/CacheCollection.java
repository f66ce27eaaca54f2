package d40;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.tracklib.model.TimestampedData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import util.TrackerLog;
import util.TrackerUtils;

/**
 * Caches timestamped data with expiry age and collection interval.
 * The actual data class is specified as the generic type parameter.
 */
public class CacheCollection<T extends TimestampedData> {
    public static final String TAG = "CacheCollection";

    public Queue<T> queue; // Using ConcurrentLinkedQueue for thread safety
    public long expiryMillis; // Maximum cache age in milliseconds
    public long intervalMillis; // Minimum packet interval in milliseconds
    /**
     * Last accepted packet; clear() and drainAll() leave it set, so later interval and duplicate
     * checks and getLatest() still use it.
     */
    public T lastItem;
    public boolean allowDuplicate;

    public CacheCollection(long expiryMillis) {
        this(expiryMillis, /*allowDuplicate*/true);
    }

    public CacheCollection(long expiryMillis, boolean allowDuplicate) {
        queue = new ConcurrentLinkedQueue<>();
        this.intervalMillis = 0; // Default: collect all (no interval control)
        this.expiryMillis = expiryMillis;
        this.allowDuplicate = allowDuplicate;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    public int size() {
        return queue.size();
    }

    public T peek() {
        return queue.peek();
    }

    public void add(T packet) {
        // A rejected packet does not become lastItem.
        if (packet == null || !isNotTooClose(packet) || !isNotDuplicate(packet)) {
            return;
        }
        queue.add(packet);
        // Remove packets older than expiryMillis
        TrackerUtils.trimExpired(queue, expiryMillis);
        lastItem = packet;
    }

    public void clear() {
        queue.clear();
    }

    public boolean isExpired(long expireAge) {
        T oldest = peek();
        // An empty queue is never expired; the head is taken as oldest because packets are queued
        // in arrival order.
        return oldest != null && System.currentTimeMillis() - oldest.getTimeStamp() >= expireAge;
    }

    @Nullable
    public T getLatest() {
        return lastItem;
    }

    public List<T> getRecent(int lastN) {
        int size = queue.size();
        // Example: size 5, lastN 2 gives start 3, so the 4th and 5th packets are returned; lastN
        // above size returns all. A negative lastN makes the ArrayList constructor throw.
        int start = size - lastN;
        if (start < 0) {
            start = 0;
        }
        int index = 0;
        List<T> recentList = new ArrayList<>(lastN);
        for (T packet : queue) {
            index++;
            if (index > start) {
                recentList.add(packet);
            }
        }
        return recentList;
    }

    /**
     * Get data packets within two timestamps.
     *
     * @param from Start timestamp (used as lower bound: packet.getTimeStamp() >= from)
     * @param to End timestamp (used as upper bound: packet.getTimeStamp() < to)
     */
    public List<T> getBetween(long from, long to) {
        TrackerLog.log("[CacheCollection] startMillis: " + from + " endMillis: " + to + " size: " + queue.size());
        List<T> betweenList = new LinkedList<>();
        // Non-positive bounds or an empty range return an empty list.
        if (from <= 0 || to <= 0 || to <= from) {
            return betweenList;
        }
        for (T packet : queue) {
            if (packet.getTimeStamp() >= from && packet.getTimeStamp() < to) {
                betweenList.add(packet);
            }
        }
        return betweenList;
    }

    public List<T> getAll() {
        // A copy, so later queue changes do not alter it.
        return new ArrayList<>(queue);
    }

    public List<T> drainAll() {
        List<T> drained = new LinkedList<>();
        T polled;
        // Polling one at a time returns each removed packet; packets added meanwhile are either
        // drained or stay queued.
        while ((polled = queue.poll()) != null) {
            drained.add(polled);
        }
        return drained;
    }

    /**
     * Check that the new packet is not within the minimum interval after the last one.
     *
     * @param newItem New data packet
     */
    public final boolean isNotTooClose(@NonNull T newItem) {
        if (intervalMillis > 0 && lastItem != null) {
            long interval = newItem.getTimeStamp() - lastItem.getTimeStamp();
            // Only a positive gap under the interval is rejected; equal or earlier timestamps pass
            // here. Example: interval 1000, last at 5000: 5600 is dropped, 6000 and 4000 are kept.
            if (interval > 0 && interval < intervalMillis) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check data duplication.
     *
     * @param newItem New data packet
     */
    public final boolean isNotDuplicate(@NonNull T newItem) {
        // Compares timestamps with the last accepted packet only, not the whole queue.
        return allowDuplicate || lastItem == null || newItem.getTimeStamp() != lastItem.getTimeStamp();
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public void setAllowDuplicate(boolean allowDuplicate) {
        this.allowDuplicate = allowDuplicate;
    }


}
