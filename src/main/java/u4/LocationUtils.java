package u4;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.business.api.LocationApi;

/**
 * The user's last location as a map point, or null before the first fix.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    public static LatLng getUserLatLng(Context context) {
        Location location = LocationApi.getInstance().getLastLocation();
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static LatLng getUserLocation(Context context) {
        return getUserLatLng(context);
    }
}
