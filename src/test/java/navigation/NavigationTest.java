package navigation;

import static org.junit.Assert.*;

import com.didi.map.outer.model.LatLng;

import org.junit.Test;

import is.GeoUtils;

/**
 * Checks the traffic tracker's sample buffer and the angle helpers. degreesPerMeter converts
 * meters to degrees of latitude on the GeoUtils earth radius, so points can be placed at chosen
 * distances north of the first one.
 */
public class NavigationTest {

    @Test
    public void trackerKeepsSamplesUntilAJumpOver2000Meters() {
        TrafficTracker tracker = new TrafficTracker(null);
        double degreesPerMeter = 1 / (GeoUtils.EARTH_RADIUS * GeoUtils.DEG_TO_RAD);
        tracker.addPoint(new LatLng(39, 116), 5f);
        // A null position adds no sample.
        tracker.addPoint(null, 1f);
        assertEquals(1, tracker.helper.samples.size());
        assertEquals(5f, tracker.helper.samples.get(0).velocity, 0f);
        tracker.addPoint(new LatLng(39 + 1999 * degreesPerMeter, 116), 6f);
        assertEquals(2, tracker.helper.samples.size());
        LatLng far = new LatLng(39 + 4000 * degreesPerMeter, 116);
        // This point is 4000 m from the first sample and 2001 m from the last, so the buffer
        // restarts holding only this point.
        tracker.addPoint(far, 7f);
        assertEquals(1, tracker.helper.samples.size());
        assertEquals(far, tracker.helper.samples.get(0).position);
        tracker.setRouteIndex(2);
        assertEquals(2, tracker.helper.routeIndex);
    }

    @Test
    public void angles() {
        assertEquals(90f, AngleUtils.bearing(new LatLng(0, 0), new LatLng(0, 1)), 1e-4f);
        // 10 and 350 differ by 20 going the short way round, not by 340.
        assertEquals(20f, AngleUtils.angleDelta(10, 350), 0f);
        assertEquals(360f, AngleUtils.unwrapAngle(200, 0), 0f);
    }
}
