/*
 * Collects first-occurrence timing and location values for map startup stages in one process-wide
 * map and sends them as a single analytics event. Callers reach the shared instance through
 * getInstance; each record method stores its values only when its guard key is still absent, so
 * the earliest call wins and later calls are ignored. reportEvent fills ten timestamp keys that
 * are still missing with -1 and sends attrs through Omega at most once, and recordAnnotationUpdate
 * calls it directly. clear empties attrs and re-arms reporting so stages can be recorded again.
 */
package td0;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

//客户端性能指标埋点
public class MapMetricsCollector {
    /**
     * Set by reportEvent after the first send and reset by clear; while true, reportEvent still
     * fills placeholders but sends nothing.
     */
    public boolean reported = false;

    /**
     * Lazily created by getInstance, whose class-level lock keeps concurrent first calls from
     * building two instances.
     */
    public static MapMetricsCollector instance = null;
    /**
     * Shared by every record method and sent whole by reportEvent; values mix Integer, Long,
     * Double and String depending on which method wrote them.
     */
    public Map<String, Object> attrs = new HashMap<>();

    public static synchronized MapMetricsCollector getInstance() {
        if (instance == null) {
            instance = new MapMetricsCollector();
        }
        return instance;
    }

    /**
     * Empties attrs and resets reported together, so every guard key is absent again and the next
     * reportEvent can send a fresh event.
     */
    public synchronized void clear() {
        attrs.clear();
        reported = false;
    }

    public static final String productid = "productid";
    public static final String addProductidTime = "add_productid_time";

    /**
     * The product id is the guard: once stored, neither it nor add_productid_time changes until
     * clear.
     */
    public synchronized void recordProductid(int productid_value) {
        if (attrs.get(MapMetricsCollector.productid) == null) {
            attrs.put(MapMetricsCollector.productid, productid_value);

            //add timestamp to record product id add time
            attrs.put(MapMetricsCollector.addProductidTime, System.currentTimeMillis());

        }
    }

    public static final String mapVendor = "map_vendor";

    public synchronized void recordMapVendor(int vendor) {
        if (attrs.get(mapVendor) == null) {
            attrs.put(mapVendor, vendor);
        }
    }

    public static final String bubbleShowTime = "bubble_show_time";//气泡上内容显示时的时间戳

    public static final String bubbleEtaShowTime = "bubble_eta_show_time"; //ETA显示时的时间戳

    public static final String bubbleEtaShowContent = "bubble_eta_show_content"; //气泡上ETA显示内容

    public static final String internalMapInitializedTime = "internal_map_initialized_time";

    public static final String splashStartTime = "splash_start_time";

    public static final String mapCreateTime = "map_create_time";

    public synchronized void recordMapCreate() {
        if (attrs.get(mapCreateTime) == null) {
            attrs.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public static final String mainactivityCreateTime = "mainactivity_create_time";

    public static final String mapfragmentCreateTime = "mapfragment_create_time";

    public static final String mainactivityOnstartTime = "mainactivity_onstart_time";

    public static final String mapInitializeTime = "map_initialize_time";

    public synchronized void recordMapInitialize() {
        if (attrs.get(mapInitializeTime) == null) {
            attrs.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public static final String locStartTime = "loc_start_time";

    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";

    /**
     * Only the longitude key is checked, yet all three keys are written together; a first call
     * with (116.3, 39.9) at time 1000 fixes all three, and a second call changes none.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (attrs.get(locFirstShowLng) == null) {
            attrs.put(locFirstShowLng, lng);
            attrs.put(locFirstShowLat, lat);
            attrs.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";

    public synchronized void recordLocFirstErr(int errCode) {
        if (attrs.get(locFirstErrCode) == null) {
            attrs.put(locFirstErrCode, errCode);
            attrs.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public static final String locFirstCallbackTime = "loc_first_callback_time";

    public static final String mapShowTime = "map_show_time";

    public synchronized void recordMapShow() {
        if (attrs.get(mapShowTime) == null) {
            attrs.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";

    /**
     * Unlike the clock-stamped methods, the timestamp comes from the caller, so its time base is
     * whatever the caller passes.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (attrs.get(pinRequestLng) == null) {
            attrs.put(pinRequestLng, lng);
            attrs.put(pinRequestLat, lat);
            attrs.put(pinRequestTime, time);
        }
    }

    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseTime = "pin_response_time";

    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (attrs.get(pinResponseLng) == null) {
            attrs.put(pinResponseLng, lng);
            attrs.put(pinResponseLat, lat);
            attrs.put(pinResponseState, state);
            attrs.put(pinResponseTime, time);
        }
    }

    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat1 = "pin_result_lat1";

    /**
     * Guarded on the latitude key rather than longitude, as in the two numbered variants below;
     * both coordinates are still written as a pair.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (attrs.get(pinResultLat1) == null) {
            attrs.put(pinResultLat1, lat);
            attrs.put(pinResultLng1, lng);
        }
    }

    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat2 = "pin_result_lat2";

    public synchronized void recordPinResult2(double lng, double lat) {
        if (attrs.get(pinResultLat2) == null) {
            attrs.put(pinResultLat2, lat);
            attrs.put(pinResultLng2, lng);
        }
    }

    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String pinResultLat3 = "pin_result_lat3";

    public synchronized void recordPinResult3(double lng, double lat) {
        if (attrs.get(pinResultLat3) == null) {
            attrs.put(pinResultLat3, lat);
            attrs.put(pinResultLng3, lng);
        }
    }

    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";

    public synchronized void ensureAttrs() {

        if (attrs == null) {

            return;

        }

    }

    public static final String mapviewAdjustCount = "mapview_adjust_count";

    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";

    /**
     * Always calls reportEvent after the guarded write, so the first call here sends the event
     * with whatever has been collected so far, and later calls only refill placeholders.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (attrs.get(annotationUpdateLng) == null) {
            attrs.put(annotationUpdateLng, lng);
            attrs.put(annotationUpdateLat, lat);
            attrs.put(annotationUpdateTime, time);
        }

        //默认只上报第一次调用
        reportEvent();

    }

    public static final String hot = "hot";
    public static final String cold = "cold";
    public static final String appLaunchType = "app_launch_type";

    /**
     * The hot and cold constants above are the values defined for type, but any string is stored
     * as given; the launch timestamp is written alongside under the same guard.
     */
    public synchronized void recordAppLaunch(String type) {

        if (attrs.get(appLaunchType) == null) {
            attrs.put(appLaunchType, type);
            //add timestamp to record app launch time
            attrs.put(appLaunchTime, System.currentTimeMillis());

        }

    }

    public static final String locationpoiRequestTime = "locationpoi_request_time";

    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String locationpoiResponseCode = "locationpoi_response_code";

    /**
     * The response code is the guard, so only the first location-poi response and its arrival time
     * are kept.
     */
    public synchronized void recordLocationPoiResponse(int code) {

        if (attrs.get(locationpoiResponseCode) == null) {
            attrs.put(locationpoiResponseCode, code);

            attrs.put(locationPoiResponseTime, System.currentTimeMillis());

        }

    }

    public static final String appLaunchTime = "app_launch_time";

    /**
     * Placeholders are written before the send check, and every record method treats any non-null
     * value as already recorded; so if reportEvent runs before recordMapShow, map_show_time
     * becomes -1 and the later recordMapShow does nothing until clear.
     */
    public synchronized void reportEvent() {

        // These literals match the key constants declared above; the placeholder is an Integer -1
        // while recorded times are Long milliseconds.
        if (attrs.get("map_create_time") == null) {
            attrs.put("map_create_time", -1);
        }

        if (attrs.get("map_initialize_time") == null) {
            attrs.put("map_initialize_time", -1);
        }

        if (attrs.get("loc_first_show_time") == null) {
            attrs.put("loc_first_show_time", -1);
        }

        if (attrs.get("map_show_time") == null) {
            attrs.put("map_show_time", -1);
        }


        if (attrs.get("pin_request_time") == null) {
            attrs.put("pin_request_time", -1);
        }

        if (attrs.get("pin_response_time") == null) {
            attrs.put("pin_response_time", -1);
        }

        if (attrs.get("annotation_update_time") == null) {
            attrs.put("annotation_update_time", -1);
        }

        if (attrs.get("add_productid_time") == null) {
            attrs.put("add_productid_time", -1);
        }

        if (attrs.get("loc_first_err_time") == null) {
            attrs.put("loc_first_err_time", -1);
        }

        if (attrs.get("internal_map_initialized_time") == null) {
            attrs.put("internal_map_initialized_time", -1);
        }

        // reported flips only after trackEvent returns, so an exception thrown from Omega leaves
        // reported false and a later call sends again.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(attrs);
            event.putNetType();
            Omega.trackEvent(event);

            reported = true;
        }

    }

    /**
     * Works for any key, including constants with no dedicated record method here; it logs the
     * current time on every call but stores it only the first time.
     */
    public synchronized void trackKey(String key) {

        long currentTimeMillis = System.currentTimeMillis();
        Misc.log("Track", "%s=%s", key, currentTimeMillis);

        // containsKey, unlike the get-null checks elsewhere, also counts a key mapped to null as
        // present.
        if (!attrs.containsKey(key)) {
            attrs.put(key, currentTimeMillis);
        }

    }
}
