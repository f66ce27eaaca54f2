/*
 * Static helpers for choosing a departure point. They map scene sources onto report categories and
 * decide when a reverse-geocode refresh is due. They compare and search POIs by exact coordinates
 * and display name, serialise the connected Wi-Fi entry to JSON, and render a view into a bitmap.
 * They also read the location permission, city, density, adsorb rate and app channel. containsPoi
 * and containsDeparturePoi build on isSameLocation and isSameDisplayName. The only shared state is
 * the public debugEnabled flag, which logDebug reads.
 */
package is;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didi.sdk.map.mappoiselect.DepartureManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ds.LocationInfo;

import ku.ListUtils;

import s30.DeviceUtils;

import td0.LogHelper;
import td0.TrackHelper;

import xr.CityStore;

public class DepartureHelper {
    /**
     * Gates logDebug and is mutable by any caller.
     */
    public static boolean debugEnabled = false;

    // Maps a scene source onto the category it is reported as; unknown sources fall back to from_
    public static String normalizePage(String from_, String source) {
        // A null source throws NullPointerException, because a String switch hashes its argument.
        // For example, "sug_poi" becomes "rec_poi", "tab_to_firstpage" becomes "drag_map", and
        // "xyz" returns from_ unchanged.
        switch (source) {
            case "sug_poi":
            case "rec_poi":
                return "rec_poi";
            case "change_city":
            case "drag_map":
            case "tab_to_firstpage":
            case "bubble_to_firstpage":
                return "drag_map";
            case "back_to_loc":
            case "follow_location":
                return "follow_location";
            default:
                return from_;
        }
    }

    public static boolean shouldUpdateRgeo(String sceneType, RpcPoi currentRealItem, RpcPoi innerItem) {
        LogHelper.logInfo("departurestore", "updateRgeoPoi op:"+sceneType);
        // The "default" scene asks for a refresh only when both POIs are null. With "default" and
        // a non-null currentRealItem, the method falls through and returns false.
        if (currentRealItem == null && innerItem == null && TextUtils.equals(sceneType, "default")) {
            return true;
        }
        // These six scene types always request a refresh, whatever POIs are held.
        if (TextUtils.equals(sceneType, "follow_location") || TextUtils.equals(sceneType, "back_to_loc") || TextUtils.equals(sceneType, "drag_map") || TextUtils.equals(sceneType, "change_city") || TextUtils.equals(sceneType, "bubble_to_firstpage") || TextUtils.equals(sceneType, "tab_to_firstpage")) {
            return true;
        }
        return false;
    }

    public static Bitmap getViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        // This replaces any layout params the view already had with wrap-content params, which is
        // what -2 means.
        view.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        // Both specs are size 0 in UNSPECIFIED mode, so the view measures at its natural size
        // rather than being constrained by a parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The returned bitmap is the view's own drawing cache, not a copy.
        return view.getDrawingCache();
    }

    public static String wifiInfoToJson(LocDataDef.LocWifiInfo wifi) {
        JSONObject res = new JSONObject();
        // A JSONException is swallowed, so any keys already put remain and partial JSON is
        // returned. A null wifi throws NullPointerException, which this catch does not handle.
        try {
            // The mac field is reported under the key "bssid".
            res.put("bssid", wifi.mac);
            res.put("ssid", wifi.ssid);
            res.put("level", wifi.level);
            res.put("time_diff", wifi.time_diff);
        } catch (JSONException e) {
        }
        return res.toString();
    }

    public static String getConnectedWifiInfo() {
        // Returns JSON for the first entry flagged as connected, and "" when no entry is, skipping
        // null entries.
        for (LocDataDef.LocWifiInfo info : DIDILocBusinessHelper.getInstance().getWifiList()) {
            if (info != null && info.connect) {
                return wifiInfoToJson(info);
            }
        }
        return "";
    }

    public static boolean isSameLocation(RpcPoi poi1, RpcPoi poi2) {
        // Coordinates must be exactly equal, with no tolerance. Two points 1e-9 degrees apart
        // count as different, unlike GeoUtils.isNearlySameLatLng. Non-null POIs with a null
        // base_info throw.
        return poi1 != null && poi2 != null && poi1.base_info.lat == poi2.base_info.lat && poi1.base_info.lng == poi2.base_info.lng;
    }

    public static boolean isSameCityAsSelected() {
        return CityStore.getInstance().getCityId().equals(DepartureManager.getInstance().getCityId());
    }

    public static boolean containsPoi(List<RpcPoi> poiList, RpcPoi addPoi) {
        if (ListUtils.isEmpty(poiList) || addPoi == null) {
            return false;
        }
        for (RpcPoi t : poiList) {
            // Both the coordinates and a non-empty display name must match for the POI to count as
            // already present.
            if (isSameLocation(t, addPoi) && isSameDisplayName(t, addPoi)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsSameLocationPoi(List<RpcPoi> poiList, RpcPoi addPoi) {
        if (ListUtils.isEmpty(poiList) || addPoi == null) {
            return false;
        }
        for (RpcPoi t : poiList) {
            if (isSameLocation(t, addPoi)) {
                return true;
            }
        }
        return false;
    }

    public static com.didi.common.map.model.LatLng toLatLng(LocationInfo locationinfo) {
        if (locationinfo == null) {
            return null;
        }
        return new com.didi.common.map.model.LatLng(locationinfo.latitude, locationinfo.longitude, locationinfo.altitude);
    }

    public static boolean hasCoarseLocationPermission(@NonNull Context context) {
        // The result 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    public static boolean isAllowDisplayInVisitorMode(@NonNull Context context, boolean isVisitorMode, boolean isHasAddDepartureMarker) {
        // The permission check only feeds the log line. The decision is visitor mode with no
        // marker added yet, so visitor mode true with a marker already added returns false.
        TrackHelper.logInfo("departure", "isAllowDisplayInVisitorMode isVisitMode = " + isVisitorMode + " ，isHasLocationPermission=" + hasCoarseLocationPermission(context) + "， isHasAddDepartureMarker= )" + isHasAddDepartureMarker);
        return isVisitorMode && !isHasAddDepartureMarker;
    }

    public static float getAdsorbRate() {
        // The current drag count selects which experiment range MapConfig reads.
        return MapConfig.getAdsorbRateByDragTimes(DepartureManager.getInstance().getMapDragTimes());
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static boolean isSameDisplayName(RpcPoi poi1, RpcPoi poi2) {
        // Empty or missing names never match, so two POIs that both lack a display name are
        // treated as different.
        return (poi1 == null || poi1.base_info == null || poi2 == null || poi2.base_info == null || TextUtils.isEmpty(poi1.base_info.displayname) || TextUtils.isEmpty(poi2.base_info.displayname) || !poi1.base_info.displayname.equals(poi2.base_info.displayname)) ? false : true;
    }

    public static boolean containsDeparturePoi(List<fs.DepartureItem> poiList, RpcPoi addPoi) {
        if (ListUtils.isEmpty(poiList) || addPoi == null) {
            return false;
        }
        for (fs.DepartureItem t : poiList) {
            // Null list entries are skipped, and only coordinates are compared, not names.
            if (t != null && isSameLocation(t.getPoi(), addPoi)) {
                return true;
            }
        }
        return false;
    }

    // The message is built but never written anywhere
    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            new StringBuilder().append("---zrz2019---").append(msg);
        }
    }

    public static String getAppChannel(Context context) {
        if (context == null) {
            return "";
        }
        // Only the two package names checked here map to "2" or "3". Any other package gives "1",
        // and a null context gives "".
        String pkg = DeviceUtils.getAppPackageName(context.getApplicationContext());
        if (pkg.equals("com.sdu.didi.gsui")) {
            return "2";
        }
        if (pkg.equals("com.didi.es.psngr")) {
            return "3";
        }
        return "1";
    }
}
