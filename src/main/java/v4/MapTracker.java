/*
 * Builds event parameter maps for map card interactions and passes each one to Omega.trackEvent
 * under a fixed event name. Welcome and function card events share the helpers trackCardEvent and
 * trackFunctionCardEvent, which copy the search, city and POI ids from a p4.CardSession when one
 * is given and always stamp the current time. Double-roller events carry only the two page ids
 * passed in. Communicate card events read ids from the card's POI result and add the user's
 * location when a context and a location are available. The class keeps no state: every method is
 * static and builds a fresh map on each call.
 */
package v4;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public class MapTracker {

    /**
     * Shared by the welcome card wrappers. With a null session the map holds only time_mark, so
     * the event still fires, just without ids.
     */
    public static void trackCardEvent(String eventName, p4.CardSession session) {
        Map<String, Object> params = new HashMap<>();
        if (session != null) {
            params.put("search_id", session.searchId);
            params.put("city_id", session.cityId);
            params.put("poi_id", session.poiId);
        }
        // time_mark is wall-clock milliseconds since the epoch, taken when this method runs.
        params.put("time_mark", System.currentTimeMillis());
        Omega.trackEvent(eventName, params);
    }

    /**
     * Same fields as trackCardEvent plus card_style, which receives activeState unchanged. It
     * backs the function card exit, back and switch wrappers.
     */
    public static void trackFunctionCardEvent(String eventName, p4.CardSession session, int activeState) {
        Map<String, Object> params = new HashMap<>();
        if (session != null) {
            params.put("search_id", session.searchId);
            params.put("city_id", session.cityId);
            params.put("poi_id", session.poiId);
        }
        params.put("time_mark", System.currentTimeMillis());
        params.put("card_style", activeState);
        Omega.trackEvent(eventName, params);
    }

    /**
     * Double-roller events send no session fields and no timestamp. The two page ids go into the
     * map as given, null included.
     */
    public static void trackDoubleRollerCancel(String entrancePageId, String pageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", entrancePageId);
        params.put("page_id", pageId);
        Omega.trackEvent("map_didisix_doubleroller_cancel_ck", params);
    }

    public static void trackDoubleRollerConfirm(String entrancePageId, String pageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", entrancePageId);
        params.put("page_id", pageId);
        Omega.trackEvent("map_didisix_doubleroller_confirm_ck", params);
    }

    public static void trackDoubleRollerNotInArea(String entrancePageId, String pageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", entrancePageId);
        params.put("page_id", pageId);
        Omega.trackEvent("map_didisix_doubleroller_notinthisarea_ck", params);
    }

    public static void trackDoubleRollerSwitch(String entrancePageId, String pageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", entrancePageId);
        params.put("page_id", pageId);
        Omega.trackEvent("map_didisix_double_roller_sw", params);
    }

    /**
     * Thin wrapper that fixes the event name. The three welcome card events differ only in that
     * name.
     */
    public static void trackWelcomeCardExit(p4.CardSession session) {
        trackCardEvent("map_welcome_card_exit_ck", session);
    }

    public static void trackWelcomeCardSwitch(p4.CardSession session) {
        trackCardEvent("map_welcome_card_sw", session);
    }

    public static void trackWelcomeCardConfirm(p4.CardSession session) {
        trackCardEvent("map_welcome_card_confirm_ck", session);
    }

    /**
     * Function card wrappers pass activeState through as card_style.
     */
    public static void trackFunctionCardExit(p4.CardSession session, int activeState) {
        trackFunctionCardEvent("map_function_card_exit_ck", session, activeState);
    }

    public static void trackFunctionCardBack(p4.CardSession session, int activeState) {
        trackFunctionCardEvent("map_function_card_back_ck", session, activeState);
    }

    public static void trackFunctionCardSwitch(p4.CardSession session, int activeState) {
        trackFunctionCardEvent("map_function_card_sw", session, activeState);
    }

    /**
     * Repeats the trackFunctionCardEvent fields and adds is_change as a string flag. For example,
     * isReSearch true gives "1" and false gives "0".
     */
    public static void trackFunctionCardConfirm(p4.CardSession session, boolean isReSearch, int activeState) {
        Map<String, Object> params = new HashMap<>();
        if (session != null) {
            params.put("search_id", session.searchId);
            params.put("city_id", session.cityId);
            params.put("poi_id", session.poiId);
        }
        params.put("is_change", isReSearch ? "1" : "0");
        params.put("time_mark", System.currentTimeMillis());
        params.put("card_style", activeState);
        Omega.trackEvent("map_function_card_confirm_ck", params);
    }

    /**
     * The four communicate card methods are identical apart from the event name, so a change to
     * the parameter set has to be made in each. Unlike the session-based events, these send no
     * time_mark and no city_id.
     */
    public static void trackCommunicateCardExit(String content, int cardStyle, n4.CommunicateCardInfo communicateCardInfo) {
        Context context;
        LatLng latLng;
        Map<String, Object> params = new HashMap<>();
        // search_id needs the info, its cardData and a non-null POI result. poi_id further needs
        // hasBaseInfo() to be true, because base_info is only read in that case.
        if (communicateCardInfo != null && communicateCardInfo.cardData != null && communicateCardInfo.cardData.getPoiResult() != null) {
            params.put("search_id", communicateCardInfo.cardData.getPoiResult().searchId);
            if (communicateCardInfo.cardData.getPoiResult().hasBaseInfo()) {
                params.put("poi_id", communicateCardInfo.cardData.getPoiResult().base_info.poi_id);
            }
        }
        // The negated chain assigns context and latLng while testing them. Location is added only
        // when the info, its context and the user location lookup are all non-null; otherwise
        // user_lat and user_lng are simply left out.
        if (!(communicateCardInfo == null || (context = communicateCardInfo.context) == null || (latLng = u4.LocationUtils.getUserLocation(context)) == null)) {
            params.put("user_lat", latLng.latitude);
            params.put("user_lng", latLng.longitude);
        }
        // content and card_style are always put, even when communicateCardInfo is null.
        params.put("content", content);
        params.put("card_style", cardStyle);
        Omega.trackEvent("map_communicate_card_exit_ck", params);
    }

    /**
     * Same fields as the exit event, under the confirm event name.
     */
    public static void trackCommunicateCardConfirm(String content, int cardStyle, n4.CommunicateCardInfo communicateCardInfo) {
        Context context;
        LatLng latLng;
        Map<String, Object> params = new HashMap<>();
        if (communicateCardInfo != null && communicateCardInfo.cardData != null && communicateCardInfo.cardData.getPoiResult() != null) {
            params.put("search_id", communicateCardInfo.cardData.getPoiResult().searchId);
            if (communicateCardInfo.cardData.getPoiResult().hasBaseInfo()) {
                params.put("poi_id", communicateCardInfo.cardData.getPoiResult().base_info.poi_id);
            }
        }
        if (!(communicateCardInfo == null || (context = communicateCardInfo.context) == null || (latLng = u4.LocationUtils.getUserLocation(context)) == null)) {
            params.put("user_lat", latLng.latitude);
            params.put("user_lng", latLng.longitude);
        }
        params.put("content", content);
        params.put("card_style", cardStyle);
        Omega.trackEvent("map_communicate_card_confirm_ck", params);
    }

    /**
     * Same fields as the exit event, under the switch event name.
     */
    public static void trackCommunicateCardSwitch(String content, int cardStyle, n4.CommunicateCardInfo communicateCardInfo) {
        Context context;
        LatLng latLng;
        Map<String, Object> params = new HashMap<>();
        if (communicateCardInfo != null && communicateCardInfo.cardData != null && communicateCardInfo.cardData.getPoiResult() != null) {
            params.put("search_id", communicateCardInfo.cardData.getPoiResult().searchId);
            if (communicateCardInfo.cardData.getPoiResult().hasBaseInfo()) {
                params.put("poi_id", communicateCardInfo.cardData.getPoiResult().base_info.poi_id);
            }
        }
        if (!(communicateCardInfo == null || (context = communicateCardInfo.context) == null || (latLng = u4.LocationUtils.getUserLocation(context)) == null)) {
            params.put("user_lat", latLng.latitude);
            params.put("user_lng", latLng.longitude);
        }
        params.put("content", content);
        params.put("card_style", cardStyle);
        Omega.trackEvent("map_communicate_card_sw", params);
    }

    /**
     * Same fields as the other communicate events, under the passive close event name.
     */
    public static void trackCommunicateCardPassiveClose(String content, int cardStyle, n4.CommunicateCardInfo communicateCardInfo) {
        Context context;
        LatLng latLng;
        Map<String, Object> params = new HashMap<>();
        if (communicateCardInfo != null && communicateCardInfo.cardData != null && communicateCardInfo.cardData.getPoiResult() != null) {
            params.put("search_id", communicateCardInfo.cardData.getPoiResult().searchId);
            if (communicateCardInfo.cardData.getPoiResult().hasBaseInfo()) {
                params.put("poi_id", communicateCardInfo.cardData.getPoiResult().base_info.poi_id);
            }
        }
        if (!(communicateCardInfo == null || (context = communicateCardInfo.context) == null || (latLng = u4.LocationUtils.getUserLocation(context)) == null)) {
            params.put("user_lat", latLng.latitude);
            params.put("user_lng", latLng.longitude);
        }
        params.put("content", content);
        params.put("card_style", cardStyle);
        Omega.trackEvent("map_communicate_card_passive_close", params);
    }

}
