/*
 * Sends one analytics event per poi request, with success as 1 or 0 and the errno; an error entry
 * is added only when an exception is given.
 */
package poiutil;

import com.didichuxing.omega.sdk.Omega;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * poi 请求埋点：poi_request
 */
public class PoiTracker {
    public static void trackRequest(String api, boolean success, int errno, IOException exception) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("api", api);
        attrs.put("success", success ? 1 : 0);
        attrs.put("errno", errno);
        if (exception != null) {
            // String.valueOf stores a null message as the text "null".
            attrs.put("error", String.valueOf(exception.getMessage()));
        }
        Omega.trackEvent("poi_request", attrs);
    }
}
