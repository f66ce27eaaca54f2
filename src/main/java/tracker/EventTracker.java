/*
 * Sends event ids with their attribute maps to Omega through a single shared instance.
 */
package tracker;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/**
 * The verification steps' events, sent through Omega.
 */
public final class EventTracker {

    /**
     * The instance is created when the class loads, so getInstance never returns null.
     */
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, ?> attrs) {
        Omega.trackEvent(eventId, attrs);
    }
}
