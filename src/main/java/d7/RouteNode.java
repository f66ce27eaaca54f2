/*
 * Record produced by RouteParser and listed in RouteData; count and index default to 0.
 */
package d7;

import com.didi.map.outer.model.LatLng;

public class RouteNode {
    public int kind;
    public int angle;
    public int flag;
    public LatLng exitPoint;
    public LatLng location;
    public int count = 0;
    public int index = 0;
}
