/*
 * Acts as a pass-through fusion provider: it copies each GPS fix, converts the copy's coordinates
 * with CoordConverter and hands it to the registered LocationCallback through onLocationChanged.
 * Every other input method has an empty body and discards its argument. setState and getState only
 * store and return a number. setLogger writes to a static holder, so it affects every user of that
 * holder.
 */
package d1;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;

import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;

public class DefaultFusionLocationProvider extends FusionLocationProvider {

    /**
     * Starts at -1 and changes only through setState.
     */
    public int state = -1;
    public LocationCallback locationCallback;

    @Override
    public VDRLinkInfo getVdrLinkInfo() {
        // Always null, because this provider holds no link data.
        return null;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onGpsLocation(Location location) {
        // With no callback registered, the fix is dropped before any copy is made.
        if (locationCallback != null) {
            Location clone = null;
            // On API 25 and below, a failed copy is logged and leaves clone null, so the check
            // below drops the fix. On newer releases the copy is not wrapped, so an exception
            // reaches the caller.
            if (Build.VERSION.SDK_INT <= 25) {
                try {
                    clone = new Location(location);
                } catch (Exception e) {
                    logging.LocLogger.getInstance().logError("cloneLocation fail:" + e.getMessage());
                }
            } else {
                clone = new Location(location);
            }
            if (clone == null) {
                return;
            }

            // Convert coordinates, then deliver to locationCallback
            double[] latlon = coord.CoordConverter.convert(clone.getLongitude(), clone.getLatitude(),
                    clone.getAltitude());
            // convert takes longitude first and returns longitude at index 0 and latitude at index
            // 1. Altitude is passed in but is not written back.
            clone.setLongitude(latlon[0]); // 纠偏后 longitude
            clone.setLatitude(latlon[1]); // 纠偏后 latitude
            // The callback gets the converted copy, and the caller's Location is never changed.
            locationCallback.onLocationChanged(clone);
        }
    }

    @Override
    public void onGnssStatus(GnssStatus gnssStatus, long timeNano) {

    }

    @Override
    public void onGpsStatus(GpsStatus gpsStatus, long timeNano) {

    }

    @Override
    public void onGeoPoints(GeoPoint[] points) {

    }

    @Override
    public void onVdrLinkInfo(VDRLinkInfo linkInfo) {

    }

    @Override
    public void onBtLocation(Location location) {

    }

    @Override
    public void onSensorStatus(int status) {

    }

    @Override
    public void onRawData(byte[] rawData) {

    }

    @Override
    public void onWifiLocation(DidiWifiLocation wifiLocation) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onNmeaSentence(long timestamp, String nmeaSentence) {

    }

    @Override
    public void report(int reportCode, String reportMsg, String from) {

    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setPriority(int priority) {

    }

    @Override
    @Deprecated
    public void setNetLocationProvider(NetLocationSource.LocationProvider netLocationProvider) {

    }

    @Override
    public void setVdrB(String vdrB) {

    }

    @Override
    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    public void onTimestamps(long[] rawSensorTimestamps, long lastElapsedRealtime) {

    }

    @Override
    public void setMaxInterval(int interval) {

    }

    @Override
    public void setFilterHdopMax(int hdop) {

    }

    @Override
    public void setTimeout(long timeout) {

    }

    @Override
    public void updateConfig(boolean isForce, Map<String, String> configMap) {

    }

    @Override
    public void setLogger(FlpLogger logger) {
        // Static assignment, so the last logger set wins.
        com.didi.flp.utils.FlpLogHolder.logger = logger;
    }

    @Override
    public boolean isAvailable() {
        // False no matter what state or callback has been set.
        return false;
    }
}
