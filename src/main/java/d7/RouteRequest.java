/*
 * Holds route request inputs: destination, waypoints, position, bearing, speed, GPS info, vehicle,
 * mode, priority and optional raw data.
 */
package d7;

import com.didi.map.outer.model.LatLng;

import java.util.List;

import nav.route.model.GpsInfo;

public class RouteRequest {
    public byte[] data = null;
    public LatLng destination;
    public float bearing;
    public List<LatLng> waypoints;
    public int priority;
    public float speed;
    public String vehicle;
    public int mode;
    public LatLng position;
    public GpsInfo gpsInfo;
}
