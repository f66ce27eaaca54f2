/*
 * Holds a fixed controller, a route index and a growing list of samples. addPoints appends samples
 * in the order given, and clear empties the list but leaves the index unchanged.
 */
package navigation;

import com.didi.map.outer.model.TrafficController;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the position samples of the current route for the traffic controller.
 */
public class TrafficHelper {
    public final TrafficController controller;
    public final List<PointSample> samples = new ArrayList<>();
    public int routeIndex;

    public TrafficHelper(TrafficController controller) {
        this.controller = controller;
    }

    public void setRouteIndex(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    public void addPoints(List<PointSample> points) {
        samples.addAll(points);
    }

    public void clear() {
        samples.clear();
    }
}
