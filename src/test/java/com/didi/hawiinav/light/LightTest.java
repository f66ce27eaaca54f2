/*
 * Checks the traffic-light countdown data and the base light handler. Phase bounds are kept in
 * minutes and compared in seconds, with the offset added for the start time. Equality of the data
 * ignores distance but not version. The handler passes events on only once a listener is set.
 */
package com.didi.hawiinav.light;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LightTest {

    static TrafficLightCountdownData data(String version, int start, int end) {
        TrafficLightCountdownData.Phase phase = new TrafficLightCountdownData.Phase();
        phase.start = start;
        phase.end = end;
        phase.offset = 15;
        TrafficLightCountdownData data = new TrafficLightCountdownData();
        data.version = version;
        data.phases = Arrays.asList(phase);
        return data;
    }

    @Test
    public void countdownPhasesAndEquality() {
        TrafficLightCountdownData data = data("1.0", 420, 540);
        TrafficLightCountdownData.Phase phase = data.phases.get(0);
        // 30000 lies between 420 × 60 = 25200 and 540 × 60 = 32400, so phaseAt finds the only
        // phase.
        assertSame(phase, data.phaseAt(30000));
        // The start time is the start in seconds plus the offset: 420 × 60 + 15 = 25215.
        assertEquals(25215, phase.startTime());
        // exactly end*60: outside the half-open window, yet not isOutside
        assertFalse(phase.contains(32400));
        assertFalse(phase.isOutside(32400));

        TrafficLightCountdownData other = data("1.0", 420, 540);
        other.distance = 300;
        // Equality holds although distance differs, and a different version breaks it.
        assertEquals(data, other);
        other.version = "2.0";
        assertNotEquals(data, other);
    }

    @Test
    public void handlerHandsEventsToItsListener() {
        AbstractLightHandler handler = new AbstractLightHandler() {
        };
        LightEvents.Event event = new LightEvents.Event();
        handler.notifyListener(2, event); // no listener: dropped
        List<Object> heard = new ArrayList<>();
        handler.setListener((state, e) -> heard.add(Arrays.asList(state, e)));
        handler.notifyListener(2, event);
        assertEquals(Arrays.asList(Arrays.asList(2, event)), heard);
        // The handler starts out inactive and counts as active once state is 2.
        assertFalse(handler.isActiveState());
        handler.state = 2;
        assertTrue(handler.isActiveState());
    }
}
