package d1;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

/**
 * Receives fused results and provider status. The Android and DLocation hooks default to doing
 * nothing, so an implementer needs to override only the ones it uses.
 */
public interface LocationCallback {
    /**
     * Deliver location
     */
    void onFlpLocation(FLPLocation location);

    /**
     * Deliver an android location
     */
    default void onLocationChanged(Location location) {

    }

    /**
     * Deliver DLocation location
     * @param location
     */
    default void onDLocation(DLocation location) {

    }

    /**
     * LocationProvider state change
     */
    void onStatusChanged(int status);

}
