/*
 * Feeds location fixes and sensor readings to EnvMonitor and reads back what TraceDataCollector
 * stored. Each stored entry is an encoded EnvInfo message. A second test checks that an EnvInfo
 * builder made from a message keeps its fields.
 */
package com.telvevan.common.tracesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.squareup.wire.Wire;
import com.telvevan.common.tracesdk.LocInfoProtoBuf.EnvInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnvMonitorTest {

    @Test
    public void fixesAndSensorReadingsReachTheCollectorAsEnvInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location fixes are only delivered once the fine location permission is granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        EnvMonitor monitor = EnvMonitor.getInstance(app);
        monitor.start();
        try {
            shadowOf(Looper.getMainLooper()).idle(); // the first loop
            shadowOf(locationManager).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
            shadowOf(Looper.getMainLooper()).idle();
            // The 20 ms sleep between the two fixes is what the gps_fix_interv >= 20 assertion
            // relies on.
            Thread.sleep(20);
            shadowOf(locationManager).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
            shadowOf(Looper.getMainLooper()).idle();
            // Readings go straight to the monitor's listener, since Robolectric does not produce
            // sensor events itself.
            monitor.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder()
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)).setValues(new float[]{1013.25f}).build());
            monitor.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder()
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT)).setValues(new float[]{42.7f}).build());
            // Moving the main looper clock forward by FIX_TIMEOUT_MS runs the monitor's delayed
            // work, which hands the latest EnvInfo to the collector.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(EnvMonitor.FIX_TIMEOUT_MS));

            List<byte[]> infos = envInfos(TraceDataCollector.getInstance(app));
            // The last entry in the list is the most recent one.
            EnvInfo info = new Wire().parseFrom(infos.get(infos.size() - 1), EnvInfo.class);
            assertTrue(String.valueOf(info.gps_fix_interv), info.gps_fix_interv >= 20);
            // 42.7 lux is stored as 42, cut down to an integer rather than rounded.
            assertEquals(Integer.valueOf(42), info.light);
            // 1013.25 becomes 101325, so pressure is stored multiplied by 100 as an integer.
            assertEquals(Integer.valueOf(101325), info.air_pressure);
            // The expected value follows whatever the shadow LocationManager reports for the GPS
            // provider, as 1 or 0.
            assertEquals(Integer.valueOf(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0), info.gps_enabled);
        } finally {
            // stop in finally so the singleton monitor does not keep listening into other tests.
            monitor.stop();
        }
    }

    @Test
    public void aBuilderFromAMessageKeepsItsFields() {
        // A builder made from an existing message starts with that message's fields.
        EnvInfo copy = new EnvInfo.Builder(new EnvInfo.Builder().time(5L).light(42).build()).build();
        assertEquals(Long.valueOf(5L), copy.time);
        assertEquals(Integer.valueOf(42), copy.light);
    }

    /**
     * Reads the collector's private envInfos list by reflection, since the test needs the raw
     * encoded entries.
     */
    @SuppressWarnings("unchecked")
    private static List<byte[]> envInfos(TraceDataCollector collector) throws Exception {
        Field field = TraceDataCollector.class.getDeclaredField("envInfos");
        field.setAccessible(true);
        return (List<byte[]>) field.get(collector);
    }
}
