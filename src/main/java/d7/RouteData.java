/*
 * Mutable route container for points, named sections, traffic points, ids and turn nodes.
 */
package d7;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteData {
    public static final int INVALID_INDEX = -1;
    /**
     * Starts at INVALID_INDEX (-1) until a current index is assigned.
     */
    public int currentIndex = -1;
    public String summary;
    /**
     * points and routeNodes start as null, unlike the other lists, so readers must check them.
     */
    public ArrayList<LatLng> points;
    public ArrayList<LatLng> extraPoints = new ArrayList();
    public ArrayList<RouteSectionWithName> sections = new ArrayList();
    public ArrayList<LatLng> trafficPoints = new ArrayList();
    public ArrayList<Long> ids = new ArrayList();
    public boolean highway = false;
    public ArrayList<RouteNode> routeNodes;
    public LatLng startPoint = null;
    public int flagCount = 0;
    public int type;
    public int routeType = 0;

    public RouteData() {
    }
}
