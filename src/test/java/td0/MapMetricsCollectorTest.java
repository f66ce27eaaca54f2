/*
 * Checks MapMetricsCollector. Within a round the first recorded value for a key is kept. One
 * map_element_show_time event is sent when the annotation update arrives, and keys never recorded
 * are sent as -1. clear starts a new round that sends again.
 */
package td0;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapMetricsCollectorTest {

    @Test
    public void firstValueWinsAndOneEventIsSentPerRound() {
        Omega.clearEvents();
        MapMetricsCollector collector = new MapMetricsCollector();
        collector.recordProductid(7);
        collector.recordProductid(8);
        collector.recordAnnotationUpdate(116.4, 39.9, 100L);
        collector.recordAnnotationUpdate(116.5, 40.0, 200L);

        // Only the first annotation update sends; the second, like productid 8, is ignored within
        // the round.
        assertEquals(1, Omega.getEvents().size());
        Event event = Omega.getEvents().get(0);
        assertEquals("map_element_show_time", event.getEventId());
        Map<String, Object> attrs = event.getAllAttrs();
        assertEquals(7, attrs.get("productid"));
        assertEquals(100L, attrs.get("annotation_update_time"));
        assertEquals(-1, attrs.get("map_show_time"));

        collector.trackKey("map_show_time");
        // trackKey on a key that was never recorded leaves its value at -1.
        assertEquals(-1, collector.attrs.get("map_show_time"));

        collector.clear();
        // After clear a first value is accepted again and sent as a second event carrying 300.
        collector.recordAnnotationUpdate(116.4, 39.9, 300L);
        assertEquals(2, Omega.getEvents().size());
        assertEquals(300L, Omega.getEvents().get(1).getAllAttrs().get("annotation_update_time"));
    }
}
