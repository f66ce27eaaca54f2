package d1;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.flp.utils.ApolloProxy;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.Map;

public abstract class FusionLocationProvider {

    public static volatile FusionLocationProvider instance;

    /**
     * Double-checked locking. The field is volatile, so other threads never see a partly built
     * instance. The choice between V3 and the default provider is made once, on the first call;
     * later calls ignore cxt and later config changes.
     */
    public static FusionLocationProvider getInstance(Context cxt) {
        if (instance == null) {
            synchronized (FusionLocationProvider.class) {
                if (instance == null) {
                    if (ApolloProxy.getInstance().isV3Enabled()) {
                        //如果打开了Apollo，那么默认使用v3的算法融合
                        instance = new com.didi.flp.v3.FusionLocationProviderV3(cxt);
                        LogHelper.Companion.log("[FusionLocationProvider] getInstance => v3");
                    } else {
                        instance = new DefaultFusionLocationProvider();
                        LogHelper.Companion.log("[FusionLocationProvider] getInstance => Default");
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Several source codes share values: UNKNOWN, GPS and NONE are 0, and SENSOR and CELL are 2. A
     * stored value alone cannot tell these sources apart.
     */
    public static final int SOURCE_UNKNOWN = 0;
    public static final int SOURCE_GPS = 0;
    public static final int SOURCE_SENSOR = 2;
    public static final int SOURCE_WIFI = 3;

    /**
     * FUSION and GNSS are both 1.
     */
    public static final int SOURCE_FUSION = 1;
    public static final int SOURCE_GNSS = 1;
    public static final int SOURCE_BT = 4;
    public static final int SOURCE_CELL = 2;
    public static final int SOURCE_NLP = 5;
    public static final int SOURCE_VDR = 6;
    public static final int SOURCE_NONE = 0;


    public abstract void onStop();

    public abstract VDRLinkInfo getVdrLinkInfo();

    public abstract void start();

    public abstract void pause();

    public abstract void destroy();

    /**
     * Put a gps location into lp library.
     */
    public abstract void onGpsLocation(final Location location);


    public abstract void onGnssStatus(final GnssStatus gnssStatus, long timeNano);

    /**
     * Put an gps status into lp library.
     *
     * @param gpsStatus
     * @param timeNano
     */
    public abstract void onGpsStatus(GpsStatus gpsStatus, long timeNano);

    public abstract void onGeoPoints(GeoPoint[] points);

    public abstract void onVdrLinkInfo(VDRLinkInfo linkInfo);

    public abstract void onBtLocation(Location location);

    /**
     * Put an sensor status into lp library.
     *
     * @param status
     */
    public abstract void onSensorStatus(int status);

    public abstract void onRawData(byte[] rawData);

    /**
     * Put an Wifi location into lp library.
     */
    public abstract void onWifiLocation(DidiWifiLocation wifiLocation);

    public abstract void onNmeaSentence(long timestamp, String nmeaSentence);


    /**
     * Internal report some internal status
     *
     * @param reportCode reportCode for usage
     * @param reportMsg  report message of this, may be an empty string.
     * @param from       report from which module
     */
    public abstract void report(int reportCode, String reportMsg, String from);

    public abstract void setState(int state);

    public abstract int getState();

    public abstract void setPriority(int priority);

    /**
     * Outer show where the NLP provider implements.
     */
    @Deprecated
    public abstract void setNetLocationProvider(NetLocationSource.LocationProvider
                                                        netLocationProvider);


    public abstract void setVdrB(String vdrB);


    /**
     * Set Location Callback
     *
     * @param locationCallback
     */
    public abstract void setLocationCallback(LocationCallback locationCallback);

    /**
     * sensorTimestamps are paired with the elapsedRealtime at which they were collected.
     */
    public abstract void onTimestamps(long[] sensorTimestamps, long elapsedRealtime);

    /**
     * Set normal loc fetching interval
     *
     * @param interval
     */
    public abstract void setMaxInterval(final int interval);

    public abstract void setFilterHdopMax(int hdopMax);


    /**
     * set update timeout
     *
     * @param timeout unit: millisecond
     * @hide
     */
    public abstract void setTimeout(long timeout);

    /**
     * force is passed so an implementation can apply configMap even when its values look
     * unchanged.
     */
    public abstract void updateConfig(boolean force, Map<String, String> configMap);

    /**
     * Set the logger.
     *
     * @param logger
     */
    public abstract void setLogger(FlpLogger logger);

    public abstract boolean isAvailable();

}
