/*
 * Tracks the time and distance limits for guidance. A default range is built from GuideConfig, and
 * further ranges are stored by shape index. Callers update ranges with updateDefaultRange or
 * updateGuideRange, which stamp the modified flag and lastUpdateTime. setCurrentIndex then moves
 * the current position: ranges at or behind it are invalidated, and ranges ahead are reset to the
 * configured values. An invalid range rejects updates and reports 0 from its getters.
 */
package n3;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class GuideManager {
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, GuideRange> ranges = new HashMap<>();
    @NonNull
    public final GuideRange defaultRange;
    public final GuideConfig config;
    // Marks a time or distance that is no longer valid
    public static final int INVALID_VALUE = Integer.MIN_VALUE;
    public long lastUpdateTime;
    /**
     * -1 until setCurrentIndex is called. It is volatile, so a write on one thread is seen by
     * readers on other threads.
     */
    public volatile int currentIndex = -1;
    public boolean modified;

    public GuideManager(GuideConfig config) {
        this.config = config;
        // A positive timeSeconds takes precedence. Otherwise minutes are converted: timeSeconds 0
        // and timeMinutes 5 give a default time of 300.
        if (config.timeSeconds > 0) {
            this.defaultRange = new GuideRange(-1, config.timeSeconds, config.distance);
        } else {
            this.defaultRange = new GuideRange(-1, this.config.timeMinutes * 60, this.config.distance);
        }
    }

    public GuideRange getRange(int index) {
        return ranges.get(index);
    }

    public GuideRange getDefaultRange() {
        return defaultRange;
    }

    /**
     * Returns false without touching anything once the default range holds INVALID_VALUE in either
     * field. Otherwise it marks the manager updated before storing the new values.
     */
    public boolean updateDefaultRange(int time, int distance) {
        if (defaultRange.isInvalid()) {
            return false;
        } else {
            markUpdated();
            GuideRange.setTime(defaultRange, time);
            GuideRange.setDistance(defaultRange, distance);
            return true;
        }
    }

    /**
     * Fails when no range is stored for shapeIndex or the stored range is invalid. An invalidated
     * range cannot be revived here; only setCurrentIndex with a higher key, or setRange, restores
     * it.
     */
    public boolean updateGuideRange(int shapeIndex, int time, int distance) {
        GuideRange range = ranges.get(shapeIndex);
        if (range == null || range.isInvalid()) {
            return false;
        } else {
            markUpdated();
            GuideRange.setDistance(range, distance);
            GuideRange.setTime(range, time);
            return true;
        }
    }

    public void clearRanges() {
        ranges.clear();
    }

    public void resetDefaultRange() {
        // Always derives the time from timeMinutes, even when the constructor used timeSeconds.
        defaultRange.setRange(config.timeMinutes * 60, config.distance);
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Sets modified, which stays true until the next setCurrentIndex, and refreshes the timestamp
     * on every call.
     */
    public final void markUpdated() {
        if (!modified) {
            modified = true;
        }
        lastUpdateTime = HWSystem.currentTime();
    }

    /**
     * Clears modified before rewriting the ranges. With index 3 and keys 2, 3 and 5, keys 2 and 3
     * become invalid, and key 5 gets timeMinutes*60 and the configured distance again.
     */
    public void setCurrentIndex(int index) {
        modified = false;
        currentIndex = index;
        for (Map.Entry<Integer, GuideRange> entry : ranges.entrySet()) {

            GuideRange range = entry.getValue();

            if (range == null) {
                continue;
            } else if (entry.getKey() <= currentIndex) {
                // At or before the current index
                GuideRange.setDistance(range, INVALID_VALUE);
                GuideRange.setTime(range, INVALID_VALUE);
            } else {
                // Ranges ahead of the position lose any earlier update and are restored to the
                // configured limits.
                range.setRange(config.timeMinutes * 60, config.distance);
            }
        }
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * A time and distance pair with a fixed id; the default range uses id -1. INVALID_VALUE in
     * either field marks the whole range as invalid.
     */
    public static class GuideRange {
        public final int id;
        public int distance;
        public int time;

        public GuideRange(int id, int time, int distance) {
            this.id = id;
            this.time = time;
            this.distance = distance;
        }

        public int getDistance() {
            // An invalid range reports 0 even when only time holds INVALID_VALUE and distance is
            // an ordinary number.
            if (isInvalid()) {
                return 0;
            } else {
                return distance;
            }
        }

        /**
         * Writes the value unchecked, so passing INVALID_VALUE makes the range invalid. Returns
         * the value it stored.
         */
        public static int setDistance(GuideRange range, int distance) {
            range.distance = distance;
            return distance;
        }

        public int getId() {
            return id;
        }

        public int getTime() {
            if (isInvalid()) {
                return 0;
            } else {
                return time;
            }
        }

        public void setRange(int time, int distance) {
            this.time = time;
            this.distance = distance;
        }

        public static int setTime(GuideRange range, int time) {
            range.time = time;
            return time;
        }

        /**
         * Invalid if either field is the sentinel, so updating only one field back to a normal
         * value still leaves the range invalid.
         */
        public boolean isInvalid() {
            return time == INVALID_VALUE || distance == INVALID_VALUE;
        }
    }
}
