// Stand-in for the native VDR engine's callback bridge: keeps the listener that the engine hands
// its fused locations to (the host, e.g. a test, calls it).
package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public final class NativeUtils {
    public static volatile FuseLocListener4Native fuseLocListener;

    private NativeUtils() {
    }

    public static void setFuseLocNativeListener(FuseLocListener4Native listener) {
        fuseLocListener = listener;
    }

    public interface FuseLocListener4Native {
        void onFuseLocChanged(DLocation location);
    }
}
