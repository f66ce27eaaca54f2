/*
 * Covers the departure helpers: camera moves and marker animation on a Map, page and
 * reverse-geocode rules, POI matching, channel and city checks, and connected Wi-Fi info. It also
 * covers adsorb rates and map levels read from feature toggles, distance math and result-code
 * mapping. poi builds a POI at the given latitude with a fixed longitude of 116.41 and the given
 * display name.
 */
package is;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.business.api.LocationFixture;
import com.didi.sdk.map.mappoiselect.DepartureManager;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didichuxing.apollo.sdk.Apollo;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import fs.DepartureItem;

@RunWith(RobolectricTestRunner.class)
public class DepartureTest {

    static RpcPoi poi(double lat, String name) {
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.lat = lat;
        poi.base_info.lng = 116.41;
        poi.base_info.displayname = name;
        return poi;
    }

    @Test
    public void cameraMovesAndMarksTheItemArrived() {
        Map map = new Map();
        LatLng target = new LatLng(39.91, 116.41);
        // After two moves to the same target, the camera sits on that target at zoom 18.
        DepartureCameraHelper.moveCamera(map, target, false, true);
        DepartureCameraHelper.moveCamera(map, target, true, false);
        assertEquals(target, map.getCameraPosition().target);
        assertEquals(18f, map.getCameraPosition().zoom, 0f);
        DepartureCameraHelper.moveCamera(null, target, false, true); // no map: nothing

        // here is 0.000005° of latitude (about 0.56 m) from the camera target, and far is 0.01°
        // (about 1.1 km) away.
        DepartureItem here = new DepartureItem(poi(39.910005, "a"));
        DepartureItem far = new DepartureItem(poi(39.92, "b"));
        DepartureCameraHelper.runMarkerAnimation(map, new HpDepartureMarker(), here, 100);
        DepartureCameraHelper.runMarkerAnimation(map, new HpDepartureMarker(), far, 100);
        // At 99 ms the 100 ms animation has not ended; at 100 ms the nearby item stops pending
        // while the far one stays pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertTrue(here.isPending());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(here.isPending());
        assertTrue(far.isPending());
    }

    @Test
    public void departureRules() throws Exception {
        // tab_to_firstpage is mapped to drag_map, while an unknown value keeps the page it was
        // given.
        assertEquals("drag_map", DepartureHelper.normalizePage("p", "tab_to_firstpage"));
        assertEquals("p", DepartureHelper.normalizePage("p", "unknown"));
        assertTrue(DepartureHelper.shouldUpdateRgeo("default", null, null));
        assertFalse(DepartureHelper.shouldUpdateRgeo("sug_poi", null, null));
        List<RpcPoi> list = Arrays.asList(poi(39.9, "西门"));
        assertTrue(DepartureHelper.containsPoi(list, poi(39.9, "西门")));
        assertFalse(DepartureHelper.containsPoi(list, poi(39.9, "东门")));
        // Entries with an empty name never match, even against the same empty name.
        assertFalse(DepartureHelper.containsPoi(Arrays.asList(poi(39.9, "")), poi(39.9, "")));

        Application app = RuntimeEnvironment.getApplication();
        assertEquals("1", DepartureHelper.getAppChannel(app));
        // Location city and selected city are both 1, so they count as the same city; the fixture
        // city is reset afterwards.
        LocationFixture.city("1");
        DepartureManager.getInstance().cityId = "1";
        assertTrue(DepartureHelper.isSameCityAsSelected());
        LocationFixture.city(null);

        // Granted so that the Wi-Fi manager's state can be read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance("office", "00:02", "", -50, 2412)));
        // A scan result alone gives an empty string; info is built only once a connection with a
        // BSSID exists.
        assertEquals("", DepartureHelper.getConnectedWifiInfo());
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("00:02");
        shadowOf(wifi).setConnectionInfo(info);
        // Connected to BSSID 00:02, the matching scan result supplies the ssid and level, and a
        // time_diff field is added.
        JSONObject json = new JSONObject(DepartureHelper.getConnectedWifiInfo());
        assertEquals("00:02 office -50", json.get("bssid") + " " + json.get("ssid") + " " + json.get("level"));
        assertTrue(json.has("time_diff"));
    }

    @Test
    public void mapConfigGeoMathAndResultCodes() {
        // With zero drags and no toggle set, the default rate of 0.05 applies.
        DepartureManager.getInstance().mapDragTimes = 0;
        assertEquals(0.05f, DepartureHelper.getAdsorbRate(), 0f);
        // With the toggle set, max_range 0.1 becomes the rate for zero drags.
        Apollo.setToggle("drag_map_5-1-0", "{\"allow\": true, \"params\": {\"max_range\": \"0.1\", \"min_range\": \"x\"}}");
        assertEquals(0.1f, DepartureHelper.getAdsorbRate(), 0f);
        // With two drags the call throws on the toggle values, since x does not parse as a number.
        assertThrows(NumberFormatException.class, () -> MapConfig.getAdsorbRateByDragTimes(2));
        // The homepage minimum level is 14 by default and 16 once the toggle sets min_maplevel.
        assertEquals(14f, MapConfig.getMinLevelByPage("homepage", false), 0f);
        Apollo.setToggle(MapConfig.HOMEPAGE_LEVEL_TOGGLE, "{\"allow\": true, \"params\": {\"min_maplevel\": 16}}");
        assertEquals(16f, MapConfig.getMinLevelByPage("homepage", false), 0f);
        assertEquals(18f, MapConfig.getConfirmStartLevel(), 0f);
        // remove_fence_before_request set to 1 turns the flag on, even though the toggle has no
        // allow field.
        Apollo.setToggle(MapConfig.BUG_FIX_RESET_CONTROL_TOGGLE, "{\"params\": {\"remove_fence_before_request\": 1}}");
        assertTrue(MapConfig.isRemoveFenceEnabled());
        // One degree of longitude at latitude 39 is about 111.19 km × cos 39° (0.7771), or about
        // 86,410 m, within 1 m.
        assertEquals(86410, GeoUtils.calculateDistance(116, 39, 117, 39), 1);
        assertEquals(100, ResultCodes.mapCode(3));
        assertEquals(95, ResultCodes.mapCode(5));
        assertEquals(0, ResultCodes.mapCode(11));
    }
}
