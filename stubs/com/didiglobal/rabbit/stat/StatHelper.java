// Stand-in for the network SDK's stat helper that CallStages passes stage offsets through: the
// value unchanged.
package com.didiglobal.rabbit.stat;

public final class StatHelper {
    private StatHelper() {
    }

    public static long toStatValue(long value) {
        return value;
    }
}
