/*
 * Builds map API URLs from a base host plus an API path. buildUrl checks the debug toggle each
 * time it is called: when the toggle is allowed it uses TEST_BASE_URL with an optional test
 * segment, otherwise baseUrl. The constant URL fields skip this toggle check and always point at
 * the default host.
 */
package w4;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.IToggle;

import common.ModelInfo;

public class SctxUrls {
    public static final String SDK_TAG = "Android_SctxSDK";
    public static final String TEST_BASE_URL = "https://testapi.map.example";
    /**
     * This field is non-final, but the URL constants below are joined once at class
     * initialization, so a later change to it only affects buildUrl.
     */
    public static String baseUrl = "https://api.map.example";

    public static final String DRIVER_ORDER_ROUTE_URL = baseUrl + "/navi/v1/driver/orderroute/";
    public static final String DRIVER_CONSISTENCY_URL = baseUrl + "/navi/v1/driver/orderroute/consistency/";
    public static final String PASSENGER_ORDER_ROUTE_URL = baseUrl + "/navi/v1/passenger/orderroute/";
    public static final String TRAFFIC_URL = baseUrl + "/navi/v1/traffic/";
    public static final String DRIVER_PLATFORM_ROUTE_URL = baseUrl + "/navi/v1/driver/platformroute/";

    public static final String MODEL_TAG = ModelInfo.getTag();

    public static String getTrafficUrl() {
        return buildUrl("/navi/v1/traffic/");
    }

    public static String buildUrl(String apiUrl) {
        IToggle debugUrlToggle = SctxToggles.getDebugUrlToggle();
        // Example: with the toggle on and urlIp "a1", the result is TEST_BASE_URL + "/a1" +
        // apiUrl; with an empty urlIp it is TEST_BASE_URL + apiUrl.
        if (debugUrlToggle != null && debugUrlToggle.allow()) {
            String urlIp = SctxToggles.getTestUrlIp(debugUrlToggle);
            if (TextUtils.isEmpty(urlIp)) {
                return TEST_BASE_URL + apiUrl;
            } else {
                return TEST_BASE_URL + "/" + urlIp + apiUrl;
            }
        } else {
            return baseUrl + apiUrl;
        }
    }
}
