/*
 * Groups the fixed strings the networking code uses: coordinate-system names, HTTP header names,
 * common request parameter keys and an error number. Every member is an implicitly public static
 * final constant of an interface, so nothing here holds state or runs.
 */
package com.didi.sdk.foundation.net;

public interface NetConstants {
    String COORD_TYPE = "wgs84";
    String COORD_TYPE_SOSO = "soso";

    /**
     * Header names are kept exactly as written, mixed case included.
     */
    interface HeaderParams {
        String DIDI_HEADER_RID = "didi-header-rid";
        String DIDI_HEADER_OMGID = "didi-header-omgid";
        String CITY_ID = "Cityid";
        String MINSYS = "Minsys";
    }

    /**
     * Several keys differ only in spelling, such as maptype and map_type, or appid and app_id;
     * each is its own distinct key string.
     */
    interface CommonParams {
        //公共参数
        String OS_TYPE = "os_type";
        String COMPANY_ID = "company_id";
        String ROLE = "role";
        String OS = "os";

        String LANG = "lang";
        String LNG = "lng";
        String LAT = "lat";
        String MAPTYPE = "maptype";
        String MAP_TYPE = "map_type";
        String CHANNEL = "channel";
        String UTC_OFFSET = "utc_offset";
        String APP_VERSION_NAME = "appversion";
        String APP_VERSION = "app_version";
        String IMEI = "imei";
        String APP_VERSION_CODE = "app_version_code";
        String CASE_ID = "case_id";
        String MAIN_APP_ID = "main_app_id";
        String TICKET = "ticket";

        String APP_ID = "app_id";
        String TOKEN = "token";
        String APP_VERSION_CODE_PLAIN = "appversioncode";
        String ORIGIN_ID = "origin_id";
        String PLATFORM_TYPE = "platform_type";

        // 网络类型
        String NETWORK_TYPE = "network_type";

        String ACCESS_KEY_ID = "access_key_id";
        String DDFP = "ddfp";
        String DATA_TYPE = "datatype";
        String BIZ_TYPE = "biz_type";
        String DEVICE_ID = "deviceid";
        String CITY_ID = "city_id";
        String COUNTY_ID = "county_id";
        String PRODUCT_ID = "product_id";
        String APPID = "appid";
        String MODEL = "model";
        String TERMINAL_ID = "terminal_id";

        String APP_NAME = "app_name";
        String OS_VERSION = "os_version";
        String LOCATION_COUNTRY = "location_country";
        String MOBILE_TYPE = "mobile_type";
    }

    /**
     * Error ID constants
     */
    interface ErrorNo {
        /**
         * Zero is the error number that stands for success.
         */
        int SUCCESS = 0;
    }
}
