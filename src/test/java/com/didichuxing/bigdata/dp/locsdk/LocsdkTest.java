/*
 * Tests two parts of the location SDK under Robolectric. DNetWorkUtils should mark a validated
 * network online without a network probe. DIDISystemLocationMultiCache should filter system fixes
 * by time, distance and speed once its toggle is on. The cache's instance field is cleared so that
 * getInstance builds a new one that reads the current toggle. fix builds a GPS fix at longitude
 * 116 with 10 m accuracy and the given latitude and time.
 */
package com.didichuxing.bigdata.dp.locsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import d1.FlpConfigKeys;

@RunWith(RobolectricTestRunner.class)
public class LocsdkTest {

    @Test
    public void validatedNetworkIsOnlineWithoutProbe() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The active network reports both the internet and the validated capabilities.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        Apollo.setToggle(FlpConfigKeys.NET_WORK_STATUS_CONFIG_KEY, "{\"allow\": true}");
        Omega.clearEvents();

        DNetWorkUtils utils = new DNetWorkUtils();
        // The status starts offline, which shows that the refresh itself switched it.
        utils.online = false;
        utils.refreshOnlineStatus(app);
        CountDownLatch done = new CountDownLatch(1);
        // The latch waits for a task posted to the same dispatcher after the refresh.
        DefaultThreadDispatcherKt.getOrdinaryWorkThreadDispatcher().post(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        // a probe of the unreachable check address would have answered offline and reported it
        assertTrue(utils.online);
        // lastCheckTime is set even though no probe ran.
        assertTrue(utils.lastCheckTime > 0);
        assertTrue(Omega.getEvents().isEmpty());
    }

    private static Location fix(double lat, long timeMs) {
        Location location = new Location("gps");
        location.setLongitude(116.0);
        location.setLatitude(lat);
        location.setAccuracy(10f);
        location.setTime(timeMs);
        // Every fix gets the current elapsed realtime, so the fixes differ only in latitude and
        // time.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void systemCacheReplacesRejectsAndDropsTimeGoingBack() {
        // off while its toggle is off
        DIDISystemLocationMultiCache.instance = null;
        // With the toggle off, the added fix is not stored.
        DIDISystemLocationMultiCache.getInstance().addLocation(fix(40.0, 1_000_000));
        assertTrue(DIDISystemLocationMultiCache.getInstance().systemLocations.isEmpty());
        Apollo.setToggle(ApolloProxy.SYS_LOC_CACHE_TOGGLE, "{\"allow\": true}");
        DIDISystemLocationMultiCache.instance = null;
        DIDISystemLocationMultiCache cache = DIDISystemLocationMultiCache.getInstance();

        cache.addLocation(fix(40.0, 1_000_000));
        // about 1 m on: replaces
        cache.addLocation(fix(40.00001, 1_002_000));
        // The second fix replaced the first instead of being added, so one valid fix remains.
        assertEquals(1, cache.validLocations.size());
        assertEquals(40.00001, cache.getLatestLocation().getLatitude(), 0);
        // about 1000 m in 1 s: too fast
        cache.addLocation(fix(40.00901, 1_003_000));
        // about 900 m in 100 s, but nearer the rejected fix
        cache.addLocation(fix(40.00811, 1_102_000));
        assertEquals(2, cache.distanceLocations.size());
        // time going back: neither list
        cache.addLocation(fix(40.00002, 1_001_000));
        assertEquals(1, cache.validLocations.size());
        assertEquals(2, cache.distanceLocations.size());
        // getLatestLocation returns 40.00001 at both checks, so the fixes held in
        // distanceLocations do not become the latest.
        assertEquals(40.00001, cache.getLatestLocation().getLatitude(), 0);
    }
}
