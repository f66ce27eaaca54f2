package com.peltelin.driver.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.api.ToggleApi;
import com.didi.sdk.business.api.ToggleCenter;
import com.didi.sdk.business.api.AppContextHolder;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.apollo.sdk.IToggle;
import com.peltelin.driver.other.privacy.PrivacyHelper;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.util.ArrayList;
import java.util.List;

import runtime.AppRuntime;

public final class HookUtil {

    /**
     * Prepended to every log message written here, so these entries can be filtered together.
     */
    public static final String LOG_PREFIX = "HookUtil ->";

    /**
     * Frame-index bound checked after each append in formatStackTrace, so at most
     * STACK_TRACE_LIMIT + 2 frames (five) end up in a report.
     */
    public static final int STACK_TRACE_LIMIT = 3;

    /**
     * When true, getWifiInfo returns null without touching WifiManager.
     */
    public static Boolean hookSystemEnabled = false;

    /**
     * Each change of the "kf_android_hook_system" toggle overwrites hookSystemEnabled with
     * toggle.allow(). This must run before the Wi-Fi gating can follow the toggle.
     */
    public static void initHookToggle() {
        ToggleCenter.getInstance().observe(
                "kf_android_hook_system",
                new ToggleApi.ToggleListener() {
                    @Override
                    public void onChanged(final IToggle toggle) {
                        hookSystemEnabled = toggle.allow();
                    }
                }
        );
    }

    /**
     * Each call is logged. Without privacy permission the result is an empty string rather than
     * null, so callers can use it directly.
     */
    public static String getHostAddress(final InetAddress address) {
        ApiLogger.getInstance().info(LOG_PREFIX + "getHostAddress");
        if (PrivacyHelper.getInstance().isPermitted()) {
            return address.getHostAddress();
        }
        return "";
    }

    /**
     * Same gating as getHostAddress, but a denied call yields a zero-length array.
     */
    public static byte[] getAddress(final InetAddress address) {
        ApiLogger.getInstance().info(LOG_PREFIX + "getAddress");
        if (PrivacyHelper.getInstance().isPermitted()) {
            return address.getAddress();
        }
        return new byte[0];
    }

    @Nullable
    public static Object getSystemService(final Context context, final String key) {
        // The toggle is read on every call. When it allows, the service comes from AppRuntime
        // instead of the caller's context. Either source may return null.
        if (ToggleCenter.getInstance()
                .get("hhdriver_system_service_hook")
                .allow()) {
            return AppRuntime.getInstance().getSystemService(key);
        }
        return context.getSystemService(key);
    }

    @Nullable
    public static Context getAppContext() {
        return AppContextHolder.getInstance().getAppContext();
    }

    public static void report(final String code, final String callStack,
                              final String extra) {
        HookReporter.record(code, callStack, extra);
    }

    /**
     * Example: with 10 frames, frames 0 to 4 are appended, and the loop breaks after i = 4 because
     * 4 > 3. Each line is the class name, directly followed by the method name, then
     * "lineNumber:", the number and a newline. A null or empty stack gives "".
     */
    public static String formatStackTrace(final StackTraceElement[] stack) {
        StringBuilder sb = new StringBuilder("");
        if (stack != null && stack.length > 0) {
            for (int i = 0; i < stack.length; i++) {
                sb = sb.append(stack[i].getClassName())
                        .append(stack[i].getMethodName())
                        .append("lineNumber:")
                        .append(stack[i].getLineNumber())
                        .append("\n");
                if (i > STACK_TRACE_LIMIT) {
                    break;
                }
            }
        }
        return sb.toString();
    }

    public static List<InterfaceAddress> getInterfaceAddresses() {
        ApiLogger.getInstance().info(LOG_PREFIX + "getInterfaceAddresses");
        // Callers that iterate the result always see no interface addresses.
        return new ArrayList<>(1);
    }

    public static WifiInfo getWifiInfo() {
        // Null is returned in several cases: the hook toggle is on, there is no app context,
        // ACCESS_WIFI_STATE is not granted, WifiManager is unavailable, or an exception is thrown,
        // which is logged.
        if (!hookSystemEnabled && getAppContext() != null) {
            try {
                if (SystemUtil.checkPermission(getAppContext(),
                        Manifest.permission.ACCESS_WIFI_STATE)) {
                    final WifiManager wifiManager = (WifiManager) getAppContext()
                            .getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    return (wifiManager != null)
                            ? wifiManager.getConnectionInfo()
                            : null;
                }
            } catch (Exception e) {
                ApiLogger.getInstance().error(
                        LOG_PREFIX + "getWifiInfo", e);
            }
        }
        return null;
    }

    public static String getBSSID() {
        ApiLogger.getInstance().trace(LOG_PREFIX + "getBSSID");
        // Every identifier getter below follows this pattern: trace log, report under its own code
        // with the stack captured by a fresh Throwable (whose first frame is the getter itself),
        // then return "".
        report("bssid",
                formatStackTrace((new Throwable()).getStackTrace()), "");
        return "";
    }

    public static String getSSID() {
        ApiLogger.getInstance().trace(LOG_PREFIX + "getSSID");
        report("ssid",
                formatStackTrace((new Throwable()).getStackTrace()), "");
        return "";
    }

    public static String getAndroidId(final Settings.Secure resolver,
                                      final ContentResolver contentResolver,
                                      final String key) {
        // The three arguments are not read, and unlike its siblings this getter writes no trace
        // log.
        report("android_id",
                formatStackTrace((new Throwable()).getStackTrace()), "");
        return "";
    }

    public static final String getSubscriberId() {
        ApiLogger.getInstance().trace(LOG_PREFIX + "getSubscriberId");
        report("subscriberid",
                formatStackTrace((new Throwable()).getStackTrace()), "");
        return "";
    }

    public static final String getSimSerialNumber() {
        ApiLogger.getInstance().trace(LOG_PREFIX + "getSimSerialNumber");
        report("simserialnumber",
                formatStackTrace((new Throwable()).getStackTrace()), "");
        return "";
    }

    public static String getMacAddress() {
        ApiLogger.getInstance().trace(LOG_PREFIX + "getMacAddress");
        report("mac",
                formatStackTrace((new Throwable()).getStackTrace()), "");
        return "";
    }
}
