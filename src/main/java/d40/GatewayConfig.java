/*
 * Holds process-wide gateway settings in static fields: the request URL, the app key and secret,
 * and extra headers. The two apply methods fill them from a tracker context and an environment
 * context, and the getters read them back. The setters filter their input, so an absent value
 * leaves the previous or default value in place.
 */
package d40;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class GatewayConfig {

    public static final String defaultGatewayUrl = "https://gateway.tracker.example:443/gateway?";

    /**
     * kop网关地址
     */
    public static final String kopGatewayUrl = "https://kop.tracker.example:443/kop_osim/gateway?";

    /**
     * 当前请求网关地址
     */
    public static String gatewayUrl = defaultGatewayUrl;

    /**
     * 业务方kop appKey
     */
    public static String appKey = "";

    /**
     * 业务方kop appSecret
     */
    public static String appSecret = "";

    public static Map<String, String> extraHeaders;

    public static String getGatewayUrl() {
        return GatewayConfig.gatewayUrl;
    }

    /**
     * A null or empty URL is ignored, so the default gateway stays in effect until a non-empty one
     * arrives.
     */
    public static void setGatewayUrl(String gatewayUrl) {
        if (!TextUtils.isEmpty(gatewayUrl)) {
            GatewayConfig.gatewayUrl = gatewayUrl;
        }
    }

    /**
     * Only null is rejected, so an empty key still replaces the current one.
     */
    public static void setAppKey(String appKey) {
        if (appKey != null) {
            GatewayConfig.appKey = appKey;
        }
    }

    public static void setAppSecret(String appSecret) {
        if (appSecret != null) {
            GatewayConfig.appSecret = appSecret;
        }
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    /**
     * Copies the map, so later changes by the caller do not reach the stored headers; a null map
     * makes the copy throw NullPointerException.
     */
    public static void setExtraHeaders(Map<String, String> extraHeaders) {
        GatewayConfig.extraHeaders = new HashMap<>(extraHeaders);
    }

    public static void applyTrackerContext(ITrackerContext trackerContext) {
        if (trackerContext != null) {
            setAppKey(trackerContext.getAppKey());
            setAppSecret(trackerContext.getAppSecret());
        }
    }

    public static void applyEnvContext(IEnvContext envContext) {
        if (envContext != null) {
            setGatewayUrl(envContext.getUrlKop());
            setExtraHeaders(envContext.getKopHeaders());
        }
    }
}
