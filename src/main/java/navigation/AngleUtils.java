package navigation;

import com.didi.map.outer.model.LatLng;

public class AngleUtils {

	// returns cur, shifted by 360 when angle is more than 180 ahead of it
	public static float unwrapAngle(float angle, float cur) {
		return (angle - cur <= 180) ? cur : cur + 360;
	}

	// bearing in degrees from start to end, 0 when either point is missing
	public static float bearing(LatLng start, LatLng end) {
		float brg = 0f;
		if (start != null && end != null) {
			double x = end.latitude - start.latitude;
			double y = end.longitude - start.longitude;
			// atan2 of the latitude delta over the longitude delta gives the angle from east, and
			// 90 minus it measures clockwise from north. For example, due east gives 90, and
			// results span [-90, 270].
			brg = (float) (90 - Math.atan2(x, y) / Math.PI * 180);
		}
		return brg;
	}

	/**
	 * find the angle x - y in [-180,180]
	 */
	public static float angleDelta(float x, float y) {
		float delta = x - y;
		// One shift of 360 is enough for deltas in [-540, 540]. For example, 10 - 350 = -340
		// becomes 20.
		if (delta < -180) {
			delta += 360;
		} else if (delta > 180) {
			delta -= 360;
		}
		return delta;
	}
}
