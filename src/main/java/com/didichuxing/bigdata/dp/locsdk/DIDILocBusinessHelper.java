/*
 * Builds the location SDK's Wi-Fi list from the system's last scan results, one LocWifiInfo per
 * access point, through a single eagerly created instance. The context comes from
 * DAppContextCache, and the connected access point comes from HookUtil.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.peltelin.driver.util.HookUtil;

import java.util.ArrayList;
import java.util.List;

public class DIDILocBusinessHelper {
    private static final DIDILocBusinessHelper INSTANCE = new DIDILocBusinessHelper();

    public static DIDILocBusinessHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The access points of the last Wi-Fi scan, the connected one marked; empty without
     * ACCESS_WIFI_STATE.
     */
    public List<LocDataDef.LocWifiInfo> getWifiList() {
        List<LocDataDef.LocWifiInfo> list = new ArrayList<>();
        Context context = DAppContextCache.INSTANCE.getAppContext();
        if (!SystemUtil.checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            return list;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return list;
        }
        WifiInfo connected = HookUtil.getWifiInfo();
        String connectedBssid = connected == null ? null : connected.getBSSID();
        long nowMs = SystemClock.elapsedRealtime();
        // getScanResults returns the results the system already holds; no new scan is started.
        for (ScanResult result : wifiManager.getScanResults()) {
            LocDataDef.LocWifiInfo info = new LocDataDef.LocWifiInfo();
            info.mac = result.BSSID;
            info.ssid = result.SSID;
            info.level = result.level;
            // ScanResult.timestamp is microseconds since boot, so dividing by 1000 puts it on
            // elapsedRealtime's millisecond scale. For example, now 500_000 ms and a timestamp of
            // 480_000_000 µs give 20_000 ms.
            info.time_diff = nowMs - result.timestamp / 1000;
            // A result without a BSSID is marked not connected, and so is every result when
            // nothing is connected.
            info.connect = result.BSSID != null && result.BSSID.equals(connectedBssid);
            list.add(info);
        }
        return list;
    }
}
