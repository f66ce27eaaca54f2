/*
 * Holds four static counters with a reset time, a triggered flag and a 15-minute window constant;
 * clearCounts zeroes the counters and hasCount reports whether any is positive.
 */
package monitor;

import java.util.Arrays;

public class TriggerCounter {
    public static int[] counts = new int[4];

    public static long lastResetTime;
    public static boolean triggered;

    public static final long WINDOW_MS = 15 * 60 * 1000;

    public static void clearCounts() {
        Arrays.fill(counts, 0);
    }

    public static boolean hasCount() {
        // counts is public and may be reassigned, so a null array counts as having nothing.
        if (counts != null) {
            for (int i = 0; i < counts.length; i++) {
                if (counts[i] > 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
