/*
 * Moves the map camera to a departure point and plays the departure marker's animation. When the
 * animation finishes, the item is marked as arrived if the camera rests on the item's POI.
 * moveCamera stops any running camera animation first. It then either jumps or animates over 100
 * ms, and can also set zoom 18. animateToLocation is the animated, no-zoom shortcut.
 * runMarkerAnimation defers the marker work to the UI thread and compares coordinates only inside
 * the marker's finish callback.
 */
package is;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.util.UiThreadHandler;

import uq.LogManager;

public class DepartureCameraHelper {
    public static final String TAG;

    static {
        TAG = "hundredoneuejcfw";
    }

    public static void moveCamera(Map map, LatLng target, boolean animated, boolean needZoom) {
        // A null map or target makes the call a no-op.
        if (target != null && map != null) {
            // Halts any camera animation still in flight before the new update is issued.
            map.stopAnimation();
            if (!animated) {
                if (needZoom) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 18.0F));
                } else {
                    map.moveCamera(CameraUpdateFactory.newLatLng(target));
                }
            } else {
                LogManager.getLogger(TAG).debug("animateCamera " + target);
                LatLng mapCenter = map.getCameraPosition().target;
                LogManager.getLogger(TAG).debug("map center before moveCamera:" + mapCenter);
                if (needZoom) {
                    // The 100 is the animation duration passed to animateCamera, and no callback
                    // is attached.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 18.0F), 100, null);
                } else {
                    map.animateCamera(CameraUpdateFactory.newLatLng(target), 100, null);
                }
                LatLng mapCenterNew = map.getCameraPosition().target;
                LogManager.getLogger(TAG).debug("map center after moveCamera:" + mapCenterNew);
            }
        }
    }

    public static void animateToLocation(Map map, LatLng target) {
        moveCamera(map, target, true, false);
    }

    /**
     * The what argument is the delay in milliseconds handed to postDelayed. A null marker makes
     * the posted task do nothing.
     */
    public static void runMarkerAnimation(final Map map, final HpDepartureMarker marker, final fs.DepartureItem item, long what) {
        UiThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (marker != null) {
                    marker.startAnimation(new DepartureMarkerView.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            LatLng markerMarkerCenter = new LatLng(item.getPoi().base_info.lat, item.getPoi().base_info.lng);
                            LatLng mapMapCenter = map.getCameraPosition().target;
                            // The item is marked arrived only when all of these hold: it is still
                            // pending, the camera target is non-null, and both coordinates lie
                            // within about 1e-5 degrees of the POI, as GeoUtils.isNearlySameLatLng
                            // checks.
                            if (mapMapCenter != null && GeoUtils.isNearlySameLatLng(markerMarkerCenter, mapMapCenter) && item.isPending()) {
                                item.markArrived();
                            }
                        }
                    });
                }
            }
        }, what);
    }
}
