// Stand-in for the native VDR location engine's JNI entry points: it keeps what each call hands it
// (the call count and the last arguments by name) and computes nothing.
package com.didi.flp.v3.jni;

import android.location.Location;

import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JniUtils {
    private static final Map<String, Integer> COUNTS = new ConcurrentHashMap<>();
    private static final Map<String, Object[]> LAST = new ConcurrentHashMap<>();
    public static volatile boolean running;

    private JniUtils() {
    }

    private static void keep(String call, Object... args) {
        COUNTS.merge(call, 1, Integer::sum);
        LAST.put(call, args);
    }

    /** How often the engine was called by this name. */
    public static int count(String call) {
        return COUNTS.getOrDefault(call, 0);
    }

    /** The arguments of the last call by this name, or null. */
    public static Object[] last(String call) {
        return LAST.get(call);
    }

    public static void initWrapper(int mode, boolean debug, boolean minSystem, boolean useGnss, int fusionVersion, boolean is84) {
        keep("initWrapper", mode, debug, minSystem, useGnss, fusionVersion, is84);
    }

    public static void startVDR() {
        running = true;
        keep("startVDR");
    }

    public static void stopVDR() {
        running = false;
        keep("stopVDR");
    }

    public static void setEphFilePath(String path) {
        keep("setEphFilePath", path);
    }

    public static void updateGps(Location location, boolean hasFullTracking) {
        keep("updateGps", location, hasFullTracking);
    }

    public static void updateWifiLocation(DidiWifiLocation location) {
        keep("updateWifiLocation", location);
    }

    public static void setGNSSMeasurements(String measurements) {
        keep("setGNSSMeasurements", measurements);
    }

    public static void setOrderId(int orderStartFlag, String orderId) {
        keep("setOrderId", orderStartFlag, orderId);
    }

    public static void setOrderStage(int stage) {
        keep("setOrderStage", stage);
    }

    public static void setNaviStop(int stop) {
        keep("setNaviStop", stop);
    }

    public static void updateRouteIds(long[] allRouteIds, long currentRouteId) {
        keep("updateRouteIds", allRouteIds, currentRouteId);
    }

    public static void updateRgBytes(byte[] bytes, int length) {
        keep("updateRgBytes", bytes, length);
    }

    public static void setDeviceModel(String model) {
        keep("setDeviceModel", model);
    }

    public static void updateAcceleration(float[] acc, long localTimeMs, long timeStampMs) {
        keep("updateAcceleration", acc, localTimeMs, timeStampMs);
    }

    public static void updateGyroscope(float[] gyro, long localTimeMs, long timeStampMs) {
        keep("updateGyroscope", gyro, localTimeMs, timeStampMs);
    }

    public static void updateGyroscopeV3(float x, float y, float z, long timeStampMs, long localTimeMs) {
        keep("updateGyroscopeV3", x, y, z, timeStampMs, localTimeMs);
    }

    public static void updateOrientation(float x, float y, float z, long localTimeMs) {
        keep("updateOrientation", x, y, z, localTimeMs);
    }
}
