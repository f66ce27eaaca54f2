// Stand-in for the map SDK's LableMarkerManager: a type only.
package com.didi.map.alpha.maps.internal;

public class LableMarkerManager {
    public static class BubblesSwitch {
    }
}
