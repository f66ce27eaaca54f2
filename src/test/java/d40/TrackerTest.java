/*
 * Checks TrackerSession, GatewayConfig and CacheCollection through interface proxies built from
 * name/value pairs. TrackerSession copies a tracker context, saves country and coordinate to
 * prefs, and compares later contexts with them. CacheCollection is fed timestamped items to check
 * which ones it drops and how it answers time-range and recent queries.
 */
package d40;

import static org.junit.Assert.*;

import android.content.Context;

import com.didichuxing.tracklib.*;
import com.didichuxing.tracklib.model.TimestampedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.Proxy;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    /** Answers each method by name from the pairs. */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Object... pairs) {
        Map<String, Object> answers = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            answers.put((String) pairs[i], pairs[i + 1]);
        }
        // Any method not listed returns null, so a listed name must cover each method that returns
        // a primitive and is called, or unboxing will throw.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> answers.get(m.getName()));
    }

    private static ITrackerContext context(int bizType, AppSource source, String country, String coordinate) {
        // getCountry and getGPSCoordinate are left null when no code is given, to test a context
        // without them.
        return proxy(ITrackerContext.class, "getToken", "t", "getDriverId", "d1", "getBizType", bizType,
                "getDataSourceType", 2, "getAppSource", source, "getAppKey", "k", "getAppSecret", "s",
                "getCountry", country == null ? null : new Country(country),
                "getGPSCoordinate", coordinate == null ? null : new GPSCoordinate(coordinate));
    }

    @Test
    public void theSessionKeepsTheContextAndComparesWithWhatItSaved() {
        Context app = RuntimeEnvironment.getApplication();
        TrackerSession session = new TrackerSession();
        session.updateFrom(context(0x0103, AppSource.DIDI_HITCHHIKING, "CN", "wgs84"), new ExtraData("x"));
        // 0x0103 is 259, and the driver id comes back with a "C" prefix.
        assertEquals("t Cd1 259 CN wgs84 x", session.getToken() + " " + session.getPrefixedDriverId() + " "
                + session.getBizType() + " " + session.getCountryCode() + " " + session.getCoordinate() + " " + session.getExtra());
        // Nothing has been saved to prefs yet, so the country cannot match.
        assertFalse(session.isSameCountry(app));
        session.saveToPrefs(app);
        assertEquals("CN wgs84", session.getSavedCountry(app) + " " + session.getSavedCoordinate(app));
        // A context with country BR and no coordinate: the country now differs from the saved CN,
        // yet the coordinate check still passes against the saved wgs84.
        session.updateFrom(context(1, null, "BR", null));
        assertFalse(session.isSameCountry(app));
        assertTrue(session.isSameCoordinate(app));

        GatewayConfig.applyTrackerContext(context(1, null, null, null));
        // An empty KOP URL leaves GatewayConfig on its default gateway URL, while the app key and
        // secret come from the tracker context.
        GatewayConfig.applyEnvContext(proxy(IEnvContext.class, "getUrlKop", "", "getKopHeaders", new HashMap<>()));
        assertEquals("k s " + GatewayConfig.defaultGatewayUrl, GatewayConfig.getAppKey() + " " + GatewayConfig.getAppSecret() + " " + GatewayConfig.getGatewayUrl());
    }

    private static TimestampedData at(long ts) {
        // Each item prints its timestamp modulo 100000; base is a multiple of 100000, so it prints
        // the offset, such as 5000.
        return proxy(TimestampedData.class, "getTimeStamp", ts, "toString", String.valueOf(ts % 100_000));
    }

    @Test
    public void theCacheDropsCloseAndDuplicatePackets() {
        // Current time rounded down to a multiple of 100000 and then moved back 100000 ms. Every
        // item is therefore 100 to 200 seconds old, well inside the 10-minute window.
        long base = System.currentTimeMillis() / 100_000 * 100_000 - 100_000;
        CacheCollection<TimestampedData> cache = new CacheCollection<>(10 * 60_000, false);
        // 5000 is kept. 5600 is dropped, only 600 ms after 5000. 6000 is kept at 1000 ms. The
        // second 6000 is a duplicate. 4000 is kept, 2000 ms from the last kept item.
        cache.setIntervalMillis(1000);
        for (long ts : new long[]{5000, 5600, 6000, 6000, 4000}) {
            cache.add(at(base + ts));
        }
        assertEquals("[5000, 6000, 4000]", cache.getAll().toString());
        // The upper bound is exclusive, so a range from 5000 to 6000 returns only 5000.
        assertEquals("[5000]", cache.getBetween(base + 5000, base + 6000).toString());
        assertEquals("[]", cache.getBetween(0, base).toString());
        // getRecent(2) returns the last two kept items in the order they were added.
        assertEquals("[6000, 4000]", cache.getRecent(2).toString());
    }
}
