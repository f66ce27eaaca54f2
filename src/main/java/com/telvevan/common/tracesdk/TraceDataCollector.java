/*
 * A process-wide singleton; addEnvInfo appends under the object's lock, so several threads may add
 * at once.
 */
package com.telvevan.common.tracesdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the serialized trace records of this process, oldest first.
 */
public final class TraceDataCollector {
    /**
     * volatile lets the double-checked getInstance publish the finished object to other threads.
     */
    private static volatile TraceDataCollector instance;

    private final List<byte[]> envInfos = new ArrayList<>();

    public static TraceDataCollector getInstance(Context context) {
        if (instance == null) {
            synchronized (TraceDataCollector.class) {
                if (instance == null) {
                    instance = new TraceDataCollector();
                }
            }
        }
        return instance;
    }

    /** A serialized {@link LocInfoProtoBuf.EnvInfo}. */
    public synchronized void addEnvInfo(byte[] envInfo) {
        // Stores the array itself, so the caller must not reuse it after adding.
        envInfos.add(envInfo);
    }
}
