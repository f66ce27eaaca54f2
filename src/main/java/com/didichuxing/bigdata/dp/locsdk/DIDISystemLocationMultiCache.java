/*
 * Keeps recent platform location fixes in three bounded lists, all guarded by one reentrant lock:
 * raw Location fixes, fixes accepted as plausible movement, and fixes rejected as jumps.
 * addLocation is the entry point. It stores the raw fix, converts it, ages and trims both derived
 * lists, then asks addValidDistLoc whether the point continues the accepted track; if not, the
 * point goes to the rejected list. getLatestLocation only answers once enough accepted points
 * exist. The lock must be reentrant because addValidDistLoc calls lastOrNull and replaceLast,
 * which lock again while it already holds the lock.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public class DIDISystemLocationMultiCache {

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    public static volatile DIDISystemLocationMultiCache instance;

    public final LinkedList<DIDILocation> validLocations = new LinkedList<>();
    public final LinkedList<DIDILocation> distanceLocations = new LinkedList<>();
    public final LinkedList<Location> systemLocations = new LinkedList<>();

    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Read once when the singleton is built; every threshold, size and age used below comes from
     * this object.
     */
    public final ApolloProxy.SysLocCacheParams cacheParams = ApolloProxy.getSysLocCacheParams();

    public static DIDISystemLocationMultiCache getInstance() {
        if (instance == null) {
            synchronized (DIDISystemLocationMultiCache.class) {
                if (instance == null) {
                    instance = new DIDISystemLocationMultiCache();
                }
            }
        }
        return instance;
    }

    private DIDISystemLocationMultiCache() {
    }

    public void clearSystemLocations() {
        lock.lock();
        try {
            systemLocations.clear();
        } finally {
            lock.unlock();
        }
    }


    /**
     * Returns true when the fix was placed in, or deliberately kept out of, the accepted list, and
     * false when it counts as a jump. An exception signals time going backwards or an inconsistent
     * list.
     */
    public final boolean addValidDistLoc(DIDILocation didiLocation)
            throws IllegalStateException {
        lock.lock();
        try {
            DIDILocation lastLocation;
            if (validLocations.isEmpty()) {
                // With an empty list the point is stored only when its accuracy exceeds
                // accuracyThreshold, yet true is returned either way, so the first point never
                // reaches the rejected list.
                if (didiLocation.getAccuracy() > cacheParams.accuracyThreshold)
                    validLocations.add(didiLocation);
                return true;
            }
            lastLocation = lastOrNull(validLocations);
            if (lastLocation == null) {
                throw new IllegalStateException("lastLocation is null");
            }

            double distance = EvilTransform.distance(
                    lastLocation.getLongitude(), lastLocation.getLatitude(),
                    didiLocation.getLongitude(), didiLocation.getLatitude());
            // Whole seconds between the two fixes, from their getTime values; integer division
            // drops the remainder, so 1999 ms becomes 1.
            long timeDiff = (didiLocation.getTime() - lastLocation
                    .getTime()) / 1000;
            if (timeDiff < 0) {
                throw new IllegalStateException("location time back=" + timeDiff);
            }


            // too close to the last location -> replace it
            if (distance < cacheParams.replaceDistance) {
                replaceLast(validLocations, didiLocation);
                return true;
            }

            // Clamped to one second so that two fixes within the same second still give a finite
            // velocity instead of dividing by zero.
            if (timeDiff == 0) {
                timeDiff = 1;
            }

            // instantaneous velocity
            double velocity = distance / timeDiff;
            // Example: a distance of 40 over 2 seconds gives velocity 20. The fix passes only if
            // maxSpeed is above 20; otherwise false sends it to the rejected list.
            if (velocity < cacheParams.maxSpeed) {
                // A zero or negative pollutedCheck turns off the comparison with earlier rejected
                // points.
                if (cacheParams.pollutedCheck <= 0) {
                    validLocations.add(didiLocation);
                    return true;
                }
                DIDILocation lastPollutedLocation = lastOrNull(distanceLocations);
                if (lastPollutedLocation == null) {
                    validLocations.add(didiLocation);
                    return true;
                }
                double distanceWithPolluted = EvilTransform.distance(
                        lastPollutedLocation.getLongitude(),
                        lastPollutedLocation.getLatitude(),
                        didiLocation.getLongitude(),
                        didiLocation.getLatitude());
                // If the new fix lies nearer to the last rejected point than to the last accepted
                // one, it is treated as following the jump and rejected too. A NaN distance fails
                // the comparison and the fix is accepted.
                if (!(distanceWithPolluted < distance)) {
                    validLocations.add(didiLocation);
                    return true;
                }
                return false;
            }

            return false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns a copy made under the lock, so callers can iterate it while addLocation keeps
     * changing the live list.
     */
    public ArrayList<Location> getSystemLocations() {
        lock.lock();
        try {
            return new ArrayList<>(systemLocations);
        } finally {
            lock.unlock();
        }
    }

    public final void replaceLast(LinkedList<DIDILocation> queue, DIDILocation didiLocation) {
        lock.lock();
        try {
            if (!queue.isEmpty()) {
                queue.removeLast();
                queue.add(didiLocation);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Drops entries from the head, where the oldest sit, until at most size remain.
     */
    public final void trimToSize(LinkedList<Location> queue, int size) {
        lock.lock();
        try {
            while (queue.size() > size) {
                queue.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Both derived lists are trimmed before the new point is filtered, so lastOrNull in
     * addValidDistLoc compares against a point still inside the age window.
     */
    public void addLocation(Location location) {
        if (!cacheParams.enabled) {
            return;
        }

        if (!Utils.isLocationCorrect(location)) {
            LogHelper.log("[DIDILocationHistoryCache] => isDIDILocationCorrect=false");
            return;
        }

        lock.lock();
        try {
            // Trimmed before adding, so after this call the list holds up to systemCacheSize plus
            // one fix.
            trimToSize(systemLocations, cacheParams.systemCacheSize);
            systemLocations.add(location);
        } finally {
            lock.unlock();
        }

        DIDILocation didiLocation = DIDILocation.fromLocation(location, "gps", 1, System.currentTimeMillis());
        trimByAgeAndSize(validLocations, cacheParams.maxCacheSize, cacheParams.validMaxAge);
        trimByAgeAndSize(distanceLocations, cacheParams.maxCacheSize, cacheParams.distanceMaxAge);

        try {
            // An exception from time going backwards or an inconsistent list is only logged; the
            // raw fix stays in systemLocations and the converted one is dropped.
            if (!addValidDistLoc(didiLocation)) {
                lock.lock();
                try {
                    distanceLocations.add(didiLocation);
                } finally {
                    lock.unlock();
                }
            }
        } catch (IllegalStateException e) {
            LogHelper.log("[DIDILocationHistoryCache] => addValidDistLocToList IllegalStateException:" + e.getMessage());
        }
    }


    /**
     * Returns null until at least minValidCount accepted points exist, then the newest one.
     */
    public DIDILocation getLatestLocation() {
        if (validLocations.size() < cacheParams.minValidCount) {
            return null;
        }

        return lastOrNull(validLocations);
    }

    /**
     * First removes entries whose age on the elapsedRealtime clock exceeds maxAge milliseconds,
     * then drops the oldest until maxSize remain. For example, with now at 100000 and maxAge
     * 30000, a fix stamped 60000 (age 40000) is removed.
     */
    public final void trimByAgeAndSize(LinkedList<DIDILocation> queue, int maxSize, int maxAge) {
        lock.lock();
        try {
            final long current = SystemClock.elapsedRealtime();

            final Iterator<DIDILocation> iterator = queue.iterator();
            while (iterator.hasNext()) {
                final DIDILocation DIDILocation = iterator.next();
                if (current - DIDILocation.getElapsedRealtime() > maxAge) {
                    iterator.remove();
                }
            }

            while (queue.size() > maxSize) {
                queue.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    public final DIDILocation lastOrNull(LinkedList<DIDILocation> queue) {
        lock.lock();
        try {
            return queue.size() > 0 ? queue.getLast() : null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Clears only the two derived lists; clearSystemLocations empties the raw list separately.
     */
    public void clear() {
        lock.lock();
        try {
            validLocations.clear();
            distanceLocations.clear();
        } finally {
            lock.unlock();
        }
    }
}
