/*
 * Checks the attributes MapTracker puts on map card click events recorded through Omega. The
 * events cover function card confirm and exit, double roller confirm, and communicate card confirm
 * and exit. Each test clears events first and reads only the newest one, and last() also asserts
 * that event's id. tearDown resets the location set by the communicate card test.
 */
package v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.LocationFixture;
import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import n4.CommunicateCardInfo;
import p4.CardSession;

@RunWith(RobolectricTestRunner.class)
public class MapTrackerTest {

    @Before
    public void setUp() {
        Omega.clearEvents();
    }

    @After
    public void tearDown() throws Exception {
        LocationFixture.set(null, null);
    }

    /**
     * Asserts the newest event's id and returns its attributes; with no events recorded it throws
     * an index error.
     */
    private static Map<String, Object> last(String id) {
        int n = Omega.getEvents().size();
        assertEquals(id, Omega.getEvents().get(n - 1).getEventId());
        return Omega.getEvents().get(n - 1).getAllAttrs();
    }

    @Test
    public void functionCardConfirmCarriesSessionChangeAndStyle() {
        CardSession session = new CardSession();
        session.searchId = "s1";
        session.cityId = "1";
        session.poiId = "p1";
        long before = System.currentTimeMillis();
        MapTracker.trackFunctionCardConfirm(session, true, 2);
        Map<String, Object> attrs = last("map_function_card_confirm_ck");
        assertEquals("s1", attrs.get("search_id"));
        assertEquals("1", attrs.get("city_id"));
        assertEquals("p1", attrs.get("poi_id"));
        // The true change flag is sent as the string 1, and time_mark is a current timestamp, at
        // least the time read before the call.
        assertEquals("1", attrs.get("is_change"));
        assertEquals(2, attrs.get("card_style"));
        assertTrue((Long) attrs.get("time_mark") >= before);

        MapTracker.trackFunctionCardExit(null, 3);
        // With a null session only time_mark and card_style are sent.
        assertEquals(java.util.Set.of("time_mark", "card_style"), last("map_function_card_exit_ck").keySet());
        MapTracker.trackDoubleRollerConfirm("e1", "pg1");
        assertEquals(Map.of("entrance_page_id", "e1", "page_id", "pg1"), last("map_didisix_doubleroller_confirm_ck"));
    }

    @Test
    public void communicateCardCarriesPoiAndUserLocation() throws Exception {
        LocationFixture.set(39.9, 116.4);
        CommunicateCardInfo info = new CommunicateCardInfo();
        info.context = RuntimeEnvironment.getApplication();
        info.cardData = new CommunicateCardInfo.CardData();
        info.cardData.poiResult = new RpcPoi();
        info.cardData.poiResult.searchId = "s1";
        info.cardData.poiResult.base_info = new RpcPoiBaseInfo();
        info.cardData.poiResult.base_info.poi_id = "p1";
        MapTracker.trackCommunicateCardConfirm("go", 1, info);
        // Map equality means exactly these keys are sent. user_lat and user_lng come from the
        // location fixture, and the ids come from the card's POI result.
        assertEquals(Map.of("search_id", "s1", "poi_id", "p1", "user_lat", 39.9, "user_lng", 116.4,
                "content", "go", "card_style", 1), last("map_communicate_card_confirm_ck"));

        // no base info: search_id without poi_id
        info.cardData.poiResult.base_info = null;
        MapTracker.trackCommunicateCardExit("back", 2, info);
        assertEquals(Map.of("search_id", "s1", "user_lat", 39.9, "user_lng", 116.4, "content", "back", "card_style", 2),
                last("map_communicate_card_exit_ck"));
    }
}
