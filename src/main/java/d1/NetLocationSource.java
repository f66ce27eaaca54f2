/*
 * Defines the contract for network locations. A LocationProvider receives the current location
 * stamped with elapsed realtime and is given a NetLocationCallback. That callback takes either a
 * batch of historical NetLocation entries or an error type.
 */
package d1;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

public abstract class NetLocationSource {

    /**
     * Default status value of 0.
     */
    public static final int DEFAULT_STATUS = 0;

    public interface NetLocationCallback {
        void onNetLocations(long elapsedRealtime, List<NetLocation> hisLocations);

        void onError(int type);
    }

    public interface LocationProvider {
        /**
         * @param elapsedRealtime SystemClock.elapseRealtime ms
         * @param location current location, which maybe other source
         */
        void onLocation(long elapsedRealtime, Location location);

        /**
         * Registers where the provider sends results or errors.
         */
        void setCallback(NetLocationCallback callback);
    }

    public abstract void setLocationProvider(LocationProvider locationProvider);
}
