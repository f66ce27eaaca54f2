/*
 * Checks the attributes MapTrackReporter sends with the violation-link events. reportVioLink
 * always sends the search id, the line type and a "sence" number from the page name: main_page 1,
 * wait_rsp_page 2, any other -1. With an order it adds the order id and poi id, and with a known
 * location it adds the user's lat and lng. reportSixFiveVioLink sends nothing without an order;
 * with one it sends the poi id and map_kind "1" or "2" from the order's mapKind flag.
 */
package t4;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.LocationFixture;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import s4.OrderContext;

@RunWith(RobolectricTestRunner.class)
public class MapTrackReporterTest {

    /**
     * JUnit builds a new test instance per test, so a flag changed in one test does not reach
     * another.
     */
    private final OrderContext order = new OrderContext();

    @Before
    public void setUp() {
        Omega.clearEvents();
        order.orderId = "o1";
        order.context = RuntimeEnvironment.getApplication();
        order.mapKind = true;
        order.parkLineParam = new OrderContext.ParkLineParam();
        order.parkLineParam.address = new RpcPoiBaseInfo();
        order.parkLineParam.address.poi_id = "p1";
    }

    @After
    public void tearDown() throws Exception {
        // Clears the fixture location, so later tests don't see these coordinates.
        LocationFixture.set(null, null);
    }

    /**
     * Asserts exactly one event with the given id, then clears the recorder, so the next call in
     * the same test is checked on its own.
     */
    private static Event only(String id) {
        assertEquals(1, Omega.getEvents().size());
        Event event = Omega.getEvents().get(0);
        assertEquals(id, event.getEventId());
        Omega.clearEvents();
        return event;
    }

    /**
     * Takes alternating keys and values; an odd count would fail on the missing value.
     */
    private static Map<String, Object> attrs(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void vioLinkCarriesSceneOrderPoiAndUserLocation() throws Exception {
        LocationFixture.set(39.9, 116.4);
        MapTrackReporter.reportVioLink("main_page", "s1", order, "2");
        // "sence" is the key as the reporter spells it. The values keep their types: the scene is
        // an int and lat and lng are doubles, so map equality matches.
        assertEquals(attrs("search_id", "s1", "line_type", "2", "sence", 1, "order_id", "o1", "poi_id", "p1",
                "user_lat", 39.9, "user_lng", 116.4), only("map_vio_link_sw").getAllAttrs());
        assertEquals(2, MapTrackReporter.sceneOf("wait_rsp_page"));
        // A page name it does not know gives -1.
        assertEquals(-1, MapTrackReporter.sceneOf("other"));
    }

    @Test
    public void vioLinkWithoutLocationOrOrder() throws Exception {
        LocationFixture.set(null, null);
        MapTrackReporter.reportVioLink("wait_rsp_page", "s2", order, "1");
        assertEquals(attrs("search_id", "s2", "line_type", "1", "sence", 2, "order_id", "o1", "poi_id", "p1"),
                only("map_vio_link_sw").getAllAttrs());
        MapTrackReporter.reportVioLink("x", "s3", null, "1");
        // Without an order, order_id and poi_id are left out, and "x" gives scene -1.
        assertEquals(attrs("search_id", "s3", "line_type", "1", "sence", -1), only("map_vio_link_sw").getAllAttrs());
    }

    @Test
    public void sixFiveVioLinkCarriesMapKindOnlyWithAnOrder() {
        MapTrackReporter.reportSixFiveVioLink("a", "b", null);
        // The first two arguments add no attributes here.
        assertEquals(attrs(), only("map_six_five_vio_link_sw").getAllAttrs());
        MapTrackReporter.reportSixFiveVioLink("a", "b", order);
        assertEquals(attrs("poi_id", "p1", "map_kind", "1"), only("map_six_five_vio_link_sw").getAllAttrs());
        order.mapKind = false;
        MapTrackReporter.reportSixFiveVioLink("a", "b", order);
        // Once mapKind is false, map_kind becomes "2".
        assertEquals("2", only("map_six_five_vio_link_sw").getAllAttrs().get("map_kind"));
    }
}
