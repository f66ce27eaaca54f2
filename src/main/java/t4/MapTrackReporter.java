/*
 * Builds analytics parameter maps from an order context and sends them through Omega.trackEvent.
 * Both report methods skip any key whose source is null, and still send the event when the context
 * itself is null. Every event leaves through trackEvent. The map_vio_link_sw report also adds a
 * scene code that sceneOf derives from the page name.
 */
package t4;

import com.didi.common.map.model.LatLng;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

import s4.OrderContext;

public class MapTrackReporter {

    /**
     * The two string arguments are never read, so only the order context supplies values; a null
     * context sends the event with an empty map.
     */
    public static void reportSixFiveVioLink(String str, String str2, OrderContext orderContext) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (orderContext != null) {
            if (!(orderContext.parkLineParam == null || orderContext.parkLineParam.address == null)) {
                hashMap.put("poi_id", orderContext.parkLineParam.address.poi_id);
            }
            if (orderContext.context != null) {
                LatLng latLng = u4.LocationUtils.getUserLatLng(orderContext.context);
                if (latLng != null) {
                    hashMap.put("user_lat", latLng.latitude);
                    hashMap.put("user_lng", latLng.longitude);
                }
            }
            // map_kind is set whenever the context exists: "1" when mapKind is true, otherwise
            // "2".
            hashMap.put("map_kind", orderContext.mapKind ? "1" : "2");
        }
        trackEvent("map_six_five_vio_link_sw", hashMap);
    }

    /**
     * Both report methods send through here, and the map goes to Omega unchanged.
     */
    public static void trackEvent(String str, Map<String, Object> map) {
        Omega.trackEvent(str, map);
    }

    /** Maps a page name to the scene code sent with the events; -1 for unknown pages. */
    public static int sceneOf(String str) {
        // A string switch on null throws NullPointerException, so callers must pass a page name.
        switch (str) {
            case "passenger_share_track_page":
                return 3;
            case "main_page":
                return 1;
            case "departure_confirm_page":
                return 4;
            case "wait_rsp_page":
                return 2;
            default:
                return -1;
        }
    }

    public static void reportVioLink(String str, String str2, OrderContext orderContext, String str3) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("search_id", str2);
        hashMap.put("line_type", str3);
        // The first argument is the page name: "main_page" gives 1, and a page not listed gives
        // -1.
        hashMap.put("sence", sceneOf(str));
        if (orderContext != null) {
            hashMap.put("order_id", orderContext.orderId);
            if (!(orderContext.parkLineParam == null || orderContext.parkLineParam.address == null)) {
                hashMap.put("poi_id", orderContext.parkLineParam.address.poi_id);
            }
            if (orderContext.context != null) {
                LatLng latLng = u4.LocationUtils.getUserLatLng(orderContext.context);
                if (latLng != null) {
                    hashMap.put("user_lat", latLng.latitude);
                    hashMap.put("user_lng", latLng.longitude);
                }
            }
            hashMap.put("order_id", orderContext.orderId);
        }
        trackEvent("map_vio_link_sw", hashMap);
    }
}
