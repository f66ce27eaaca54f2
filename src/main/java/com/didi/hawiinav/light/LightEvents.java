/*
 * Groups the event type passed along with light state changes.
 */
package com.didi.hawiinav.light;

public interface LightEvents {

    class Event {
    }
}
