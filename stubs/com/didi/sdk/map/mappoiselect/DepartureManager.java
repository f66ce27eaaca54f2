// Stand-in for the map SDK's departure-point manager: the selected city and the user's map drags.
package com.didi.sdk.map.mappoiselect;

public final class DepartureManager {
    private static final DepartureManager INSTANCE = new DepartureManager();
    public String cityId;
    public int mapDragTimes;

    public static DepartureManager getInstance() {
        return INSTANCE;
    }

    public String getCityId() {
        return cityId;
    }

    public int getMapDragTimes() {
        return mapDragTimes;
    }
}
