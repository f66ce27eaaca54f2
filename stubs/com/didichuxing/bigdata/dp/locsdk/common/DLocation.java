// Stand-in for the location SDK's location type: a position, its quality and extras keyed by
// extra class name.
package com.didichuxing.bigdata.dp.locsdk.common;

import java.util.HashMap;
import java.util.Map;

public class DLocation {
    public double longitude;
    public double latitude;
    public float accuracy;
    public float bearing;
    public float speed;
    public long time;
    public final Map<String, Object> dLocationExtraMap = new HashMap<>();

    public DLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void putDLocationExtra(Object extra) {
        dLocationExtraMap.put(extra.getClass().getName(), extra);
    }

    @SuppressWarnings("unchecked")
    public <T> T getDLocationExtra(Class<T> type) {
        Object extra = dLocationExtraMap.get(type.getName());
        return type.isInstance(extra) ? (T) extra : null;
    }
}
