/*
 * Mutable position-and-speed sample passed to TrafficHelper by TrafficTracker.
 */
package navigation;

import com.didi.map.outer.model.LatLng;

public class PointSample {
  public float velocity;
  public LatLng position;
}
