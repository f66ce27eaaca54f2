/*
 * Provides per-mille random sampling for the Omega upload gates, using one shared static Random.
 */
package monitor;

import java.util.Random;

public class SampleUtils {
    public static final Random RANDOM = new Random();

    /**
     * 按千分比采样：rate >= 1000 必中，rate <= 0 不中，其余以 rate/1000 的概率命中
     */
    public static boolean isHit(int rate) {
        boolean hit = false;
        if (rate >= 1000) {
            return true;
        } else if (rate <= 0) {
            return false;
        } else {
            // nextInt(1000) yields 0 to 999, so a rate of 250 hits on 250 of the 1000 values, or
            // 25%.
            if (RANDOM.nextInt(1000) < rate) {
                hit = true;
            }
            return hit;
        }
    }
}
