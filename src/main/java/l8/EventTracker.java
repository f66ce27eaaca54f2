/*
 * Each instance holds one name and a mutable parameter map, and nothing reaches Omega until
 * send().
 */
package l8;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one event: event(name).put(key, value)...send() hands it to Omega.
 */
public final class EventTracker {

    private final String name;
    private final Map<String, Object> params = new HashMap<>();

    private EventTracker(String name) {
        this.name = name;
    }

    public static EventTracker event(String name) {
        return new EventTracker(name);
    }

    /**
     * A repeated key replaces the earlier value, and HashMap accepts null keys and values.
     */
    public EventTracker put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        Omega.trackEvent(name, params);
    }
}
