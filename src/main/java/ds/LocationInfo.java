/*
 * A mutable point of latitude, longitude and altitude, each starting at zero.
 */
package ds;

public class LocationInfo {
    public double latitude;
    public double longitude;
    public double altitude;
}
