/*
 * Static getters for device and app facts. Model, OS release, hardware and brand come straight
 * from Build. The screen size comes from the app context's display metrics. Version code, version
 * name and app name come from AppInfoApi. The private constructor leaves only the static calls.
 */
package z40;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.didi.sdk.business.api.AppContextHolder;
import com.didi.sdk.business.api.AppInfoApi;

/**
 * 设备与应用信息：取自 Build、屏幕和应用的包信息
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 屏幕像素，如 "1080*1920"（宽*高）
     */
    public static String getPixels() {
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static String getCpu() {
        return Build.HARDWARE;
    }

    public static String getCpuAbi() {
        // The first entry of SUPPORTED_ABIS is the ABI the device prefers. An empty array gives an
        // empty string instead of an index error.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static int getVersionCode() {
        return AppInfoApi.getInstance().getVersionCode();
    }

    public static String getVersionName() {
        return AppInfoApi.getInstance().getVersionName();
    }

    public static String getAppName() {
        return AppInfoApi.getInstance().getAppName();
    }

    private static Context context() {
        // Screen queries go through the application context held by AppContextHolder, so no
        // Activity is needed.
        return AppContextHolder.getInstance().getAppContext();
    }
}
