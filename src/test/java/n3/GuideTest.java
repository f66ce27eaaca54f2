package n3;

import static org.junit.Assert.*;

import com.didi.map.outer.model.LatLng;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Checks the guide model: toll text from the toll type, equality of guide info and nodes, distance
 * checks between nodes, the manager's time and distance ranges, and copying a junction. lane
 * builds a GuideLane at longitude 116.4 and the given latitude, and also serves wherever a plain
 * GuideNode is needed.
 */
public class GuideTest {

    static GuideLane lane(String code, double lat) {
        GuideLane lane = new GuideLane();
        lane.code = code;
        lane.location = new LatLng(lat, 116.4);
        return lane;
    }

    @Test
    public void guideInfoAndNodes() {
        GuideInfo a = new GuideInfo();
        a.setTollType(GuideInfo.TOLL_FULL);
        assertEquals("全路段收费", a.tollText);
        a.setTollType(GuideInfo.TOLL_PARTIAL);
        assertEquals("部分路段收费", a.tollText);
        GuideInfo b = new GuideInfo();
        b.setTollType(GuideInfo.TOLL_PARTIAL);
        a.lanes = new ArrayList<>(Arrays.asList(null, lane("L", 39.9)));
        assertEquals(a, b); // b has no lanes: not compared
        // Both lists hold a null first entry and an equal lane, so they compare equal; replacing
        // b's null with a lane makes them differ.
        b.lanes = new ArrayList<>(Arrays.asList(null, lane("L", 39.9)));
        assertEquals(a, b);
        b.lanes.set(0, lane("L", 39.9));
        assertNotEquals(a, b);

        GuideNode node = lane("L", 39.9);
        GuideNode other = lane("L", 39.9);
        // Moving the latitude by 0.0008 degrees makes nodes with the same code unequal, so
        // location takes part in equality.
        other.location = new LatLng(39.9008, 116.4);
        assertNotEquals(node, other);
        assertTrue(node.isWithin(other, 100)); // about 89 m
        other.location = new LatLng(39.901, 116.4);
        assertFalse(node.isWithin(other, 100)); // about 111 m
    }

    @Test
    public void managerRangesFollowTheCurrentIndex() {
        GuideConfig config = new GuideConfig();
        config.timeMinutes = 5;
        config.distance = 1000;
        GuideManager manager = new GuideManager(config);
        // With only timeMinutes set, 5 minutes gives a default time of 300 seconds; once
        // timeSeconds is set, its 90 is used instead.
        assertEquals(300, manager.getDefaultRange().getTime());
        config.timeSeconds = 90;
        assertEquals(90, new GuideManager(config).getDefaultRange().getTime());

        for (int i = 1; i <= 3; i++) {
            manager.ranges.put(i, new GuideManager.GuideRange(i, 10, 20));
        }
        manager.setCurrentIndex(2);
        // With index 2 current, range 2 reads a distance of 0 and range 3 the default time of 300.
        assertEquals(0, manager.getRange(2).getDistance());
        assertEquals(300, manager.getRange(3).getTime());
        manager.setCurrentIndex(1); // restores the invalid range 2
        // Range 2 reads the default distance of 1000 again.
        assertEquals(1000, manager.getRange(2).getDistance());
    }

    @Test
    public void aJunctionWithoutLocationCopies() {
        // Copying a junction that has no location leaves the copy's location null rather than
        // failing.
        assertNull(new GuideJunction(new GuideJunction()).location);
    }
}
