// Stand-in for the location SDK's location listener.
package com.didichuxing.bigdata.dp.locsdk.common;

public interface DLocationListener {
    void onLocationChanged(DLocation location);
}
