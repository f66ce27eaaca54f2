/*
 * Tests GeoDistance, LatLngConverter and the events from WalkNavigationTracker.
 */
package yu

import com.didi.sdk.walknavigationline.model.DoubleGeo
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import com.didi.common.map.model.LatLng as CommonLatLng
import com.didi.map.outer.model.LatLng as OuterLatLng

class YuTest {

    @Test
    fun distancesAndConversion() {
        // One degree of latitude at the equator is about 111,195 m, the arc on a sphere of radius
        // 6,371 km (6,371,000 × π / 180).
        assertEquals(111195.0, GeoDistance.distance(DoubleGeo(0.0, 0.0), DoubleGeo(1.0, 0.0)), 1.0)
        // On the same scale, 0.00001° of latitude is about 1.112 m.
        assertEquals(1.112, GeoDistance.distance(DoubleGeo(39.9, 116.4), DoubleGeo(39.90001, 116.4)), 0.01)
        // A null point gives a distance of 0.
        assertEquals(0.0, GeoDistance.distance(null as DoubleGeo?, DoubleGeo(1.0, 0.0)), 0.0)
        assertEquals(CommonLatLng(39.5, 116.5), LatLngConverter.convert(OuterLatLng(39.5, 116.5)))
    }

    @Test
    fun walkNavigationEvents() {
        Omega.clearEvents()
        WalkNavigationTracker.track("o1", 4, "on_trip")
        WalkNavigationTracker.track(" ", 1, "call_wait")
        val events = Omega.getEvents()
        // Order "o1" on "on_trip" gives the dropoff event with orderId. A blank id on "call_wait"
        // gives the other event, with no orderId and page_id "callwait".
        assertEquals("map_dropoff_walk_navigation_sw", events[0].eventId)
        assertEquals(mapOf("orderId" to "o1", "status" to 4), events[0].allAttrs)
        assertEquals("map_walk_navigation_sw", events[1].eventId)
        assertEquals(mapOf("status" to 1, "page_id" to "callwait"), events[1].allAttrs)
    }
}
