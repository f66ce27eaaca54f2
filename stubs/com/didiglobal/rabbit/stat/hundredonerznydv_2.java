// Stand-in for the network SDK's stat helper that CallStages passes stage offsets through: the
// value unchanged.
package com.didiglobal.rabbit.stat;

public final class hundredonerznydv_2 {
    private hundredonerznydv_2() {
    }

    public static long hundredonerznydv(long value) {
        return value;
    }
}
