package com.didichuxing.bigdata.dp.locsdk;

public class LocDataDef {

    /**
     * One Wi-Fi access point seen by the last scan; time_diff is the scan's age in ms.
     */
    public static class LocWifiInfo {
        public String mac;
        public String ssid;
        public int level;
        public long time_diff;
        public boolean connect;
    }
}
