/*
 * Reads the active NetworkInfo from the app context's ConnectivityManager and turns it into a
 * short label. The connection state is checked first, then the Wi-Fi type, and any other connected
 * link is labelled by its telephony subtype code.
 */
package z40;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.didi.sdk.business.api.AppContextHolder;

/**
 * 当前网络类型：wifi、2g、3g、4g、5g，其他移动网络为 mobile，无网络为 none
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getInstance().getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is handled as having no network, instead of causing a null
        // dereference.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Only TYPE_WIFI is tested here. Every other connected type falls through to the subtype
        // switch.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // For mobile links getSubtype holds a TelephonyManager NETWORK_TYPE code. The cases group
        // these codes by generation, so HSPAP, for example, counts as 3g.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                // Subtypes that are not listed land here. For example, subtype 0
                // (NETWORK_TYPE_UNKNOWN) gives "mobile".
                return "mobile";
        }
    }
}
