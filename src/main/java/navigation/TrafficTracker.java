/*
 * Turns each new GPS position into a single-element PointSample list and hands it to a
 * TrafficHelper that wraps the given TrafficController. The previous position is kept so that a
 * jump of more than 2000 m clears the helper before the new point goes in. setRouteIndex and
 * addPoint are synchronized on the tracker.
 */
package navigation;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.TrafficController;

import geo.DistanceUtils;

import java.util.ArrayList;
import java.util.List;

public class TrafficTracker {
    public TrafficHelper helper;

    public TrafficTracker(TrafficController trafficController) {
        helper = new TrafficHelper(trafficController);
    }

    public synchronized void setRouteIndex(int routeIndex) {
        helper.setRouteIndex(routeIndex);
    }

    public LatLng lastPosition = null;

    public synchronized void addPoint(LatLng position, float velocity) {
        // A null position returns early and leaves lastPosition unchanged, so the next jump check
        // still measures from the last real point.
        if (position == null) {
            return;
        }
        List<PointSample> sampleList = new ArrayList<>();
        if (lastPosition != null) {
            // distance between 2 point
            float distance = (float) DistanceUtils.getDistance(
                    lastPosition.latitude,
                    lastPosition.longitude,
                    position.latitude,
                    position.longitude);
            // Example: with points 2500 m apart the helper is cleared and then gets the new
            // sample; with points 1500 m apart it is not cleared.
            if (distance > 2000) {
                // a jump of more than 2000 m resets the helper
                helper.clear();
            }
        }
        PointSample sample = new PointSample();
        sample.position = position;
        sample.velocity = velocity;
        sampleList.add(sample);
        helper.addPoints(sampleList);
        lastPosition = position;
    }
}
