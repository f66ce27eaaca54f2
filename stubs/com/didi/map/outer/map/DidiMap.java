// Stand-in for the map SDK's map: the view it draws in, and the listener types callers name.
package com.didi.map.outer.map;

public class DidiMap {
    private final MapView mapView;

    public DidiMap(MapView mapView) {
        this.mapView = mapView;
    }

    public MapView getMapView() {
        return mapView;
    }

    /** Map listener. */
    public interface MapListener {
    }

    public interface MapEventListener {
    }

    public static class ViewBounds {
    }
}
