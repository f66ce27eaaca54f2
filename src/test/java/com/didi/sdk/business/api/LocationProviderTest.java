/*
 * Tests LocationProvider against Robolectric's LocationManager. Each fix is simulated through the
 * shadow manager, and the main looper is run so the provider hears it. LocationProvider is a
 * shared singleton, so the listener added in setUp collects the converted LocationInfo values and
 * is removed by reflection in tearDown. Clearing FusionLocationProvider.instance lets start choose
 * the fusion provider afresh.
 */
package com.didi.sdk.business.api;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import d1.DefaultFusionLocationProvider;
import d1.FusionLocationProvider;
import xx.LocationPermissionUtil;

@RunWith(RobolectricTestRunner.class)
public class LocationProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final List<LocationApi.LocationInfo> heard = new ArrayList<>();
    private final LocationApi.LocationListener listener = heard::add;

    @Before
    public void setUp() {
        FusionLocationProvider.instance = null;
        LocationProvider.getInstance().addListener(listener);
    }

    @After
    public void tearDown() throws Exception {
        Field field = LocationProvider.class.getDeclaredField("listeners");
        field.setAccessible(true);
        ((List<?>) field.get(LocationProvider.getInstance())).remove(listener);
    }

    private Location fix(double lng, double lat) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lng);
        location.setLatitude(lat);
        // fixes are asked for a second apart
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The fix is stamped after the clock advances, so it carries the current wall and
        // elapsed-realtime clocks.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
        // Idling runs the callbacks queued on the main looper before the caller checks what was
        // heard.
        shadowOf(Looper.getMainLooper()).idle();
        return location;
    }

    @Test
    public void gpsFixIsConvertedKeptAndHeard() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        LocationProvider.getInstance().start(app);
        // the V3 toggle is off
        assertTrue(FusionLocationProvider.instance instanceof DefaultFusionLocationProvider);

        Location system = fix(116.397128, 39.916527);
        // The system fix keeps its raw coordinates, while every reader gets 39.917931, 116.403372.
        // For this point that is an offset of +0.001404 in latitude and +0.006244 in longitude.
        assertEquals(39.916527, system.getLatitude(), 0);
        assertEquals(1, heard.size());
        assertTrue(heard.get(0).isValid());
        assertEquals(39.917931, heard.get(0).lat, 1e-6);
        assertEquals(116.403372, LocationApi.getInstance().getLastLocation().getLongitude(), 1e-6);
        assertEquals(39.917931, LocationStore.getInstance().getLatitude(), 1e-6);
        assertEquals(116.403372, LocationHolder.location.lng, 1e-6);
        assertEquals(39.917931, LocationProvider.getInstance().getLocation().lat, 1e-6);

        // This second point comes back unchanged from the provider and from LocationApi, so the
        // conversion is not applied to every point.
        fix(11.516667, 48.1173);
        assertEquals(11.516667, LocationProvider.getInstance().longitude(), 0);
        assertEquals(48.1173, LocationApi.instance().getLatitude(), 0);
    }

    @Test
    public void deniedOrLocationOffRegistersNothing() throws Exception {
        // Clearing the fixture first means the null location and the zero latitude checked below
        // come from this test alone.
        LocationFixture.fix(null, null);
        // onCreate started the provider without the permission
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // With permission granted but location mode off, start registers no listener. The
        // simulated fix below then reaches no one, getLocation is null and latitude answers 0.0.
        shadowOf(manager).setLocationEnabled(false);
        assertTrue(LocationPermissionUtil.isLocationModeOff(app));
        LocationProvider.getInstance().start(app);
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        fix(116.397128, 39.916527);
        assertTrue(heard.isEmpty());
        assertNull(LocationProvider.getInstance().getLocation());
        assertEquals(0.0, LocationProvider.getInstance().latitude(), 0);
    }
}
