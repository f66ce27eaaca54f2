/*
 * Constant key names under which ParamFiller and ParamHelper write values into the common
 * parameter map.
 */
package v40;

/**
 * 上报Key集合
 */
public interface ParamKeys {
    String sdkVersion = "sdk_version";
    String oid = "oid";
    String osType = "os_type";
    String versionCode = "version_code";
    String version = "version";
    String networkType = "network_type";
    String pixels = "pixels";
    String model = "model";
    String brand = "brand";
    String cpu = "cpu";
    String cpuAbi = "cpu_abi";
    String osVersion = "os_version";
    String appName = "app_name";
    String channel = "channel";
    String uid = "uid";
    String lang = "lang";

    String imei = "imei";

    String bizName = "biz_name";
    String bizId = "biz_id";

    // 城市ID
    String cityId = "city_id";

    String google = "google";

    /**
     * Set by ParamHelper.getParams to "1" or "0" on each call after init.
     */
    String immediately = "immediately";
}
