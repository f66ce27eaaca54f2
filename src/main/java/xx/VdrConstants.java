/*
 * Shared constants for the location and VDR code: remote-configuration key names, on/off and unset
 * values, time spans, service endpoints, and three mutable static flags. Many int constants share
 * the values 0 or 1 under different names, so a comparison against one of them cannot tell which
 * name was meant.
 */
package xx;

public class VdrConstants {
    public static final String ESKF_MINI_SYSTEM_EXPERIMENT_KEY = "locsdk_eskf_mini_system_experiment";
    public static final String MAP_LOC_DUID_ESKF_EXPERIMENT_KEY = "map_loc_duid_locsdk_use_eskf_experiment";
    /**
     * Holds the same string as LOC_ESKF_GROUP_KEY, so lookups under either name read the same
     * configuration entry.
     */
    public static final String LOC_ESKF_GROUP_KEY = "loc_eskf_group";
    public static final String LOC_ESKF_GROUP_ALT_KEY = "loc_eskf_group";
    public static final String MAP_LOC_DUID_SFC_ESKF_EXPERIMENT_KEY = "map_loc_duid_sfc_locsdk_use_eskf_experiment";
    public static final String SFC_MAP_DRIVE2_KEY = "sfc_map_drive2";
    /**
     * -1 and 0 also appear below as DEFAULT_UNSET, INVALID_VALUE, INDEX_ZERO and the *_OFF values.
     * Because they are equal, they are interchangeable in comparisons.
     */
    public static final int NEGATIVE_ONE_VALUE = -1;
    public static final int ZERO_VALUE = 0;

    /**
     * These flags are not final, so any code can change them at runtime, and the value is shared
     * across the whole process.
     */
    static public boolean FLAG_FEATURE = false;
    static public boolean FLAG_EXPERIMENT = false;

    public static final int DEFAULT_UNSET = -1;
    public static final int INDEX_ZERO = 0;

    public static final int STATE_OFF = 0;
    public static final int INVALID_VALUE = -1;
    public static final int STATUS_OFF = 0;
    public static final int MODE_OFF = 0;

    public static final int DEFAULT_OFF = 0;
    public static final int FLAG_OFF = 0;
    public static final String SAMPLE_KEY = "sample";
    public static final String VDR_CHANGE_GPS_BEARING_KEY = "vdr_change_gps_bearing";
    public static final String ORDER_TRACE_STRATEGY_KEY = "order_trace_strategy";
    /**
     * Two distinct collection endpoints that end in the same path.
     */
    public static final String WIFI_CELL_COLLECTION_MAP_URL = "https://wificell-primary.example/map/loc/wificell/collection";
    public static final String WIFI_CELL_COLLECTION_URL = "https://wificell-backup.example/map/loc/wificell/collection";
    public static final String NAV_RG_MAX_SIZE_KEY = "nav_rg_max_size";
    public static final String NMEA_ENABLE_KEY = "nmea_enable";
    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    public static final String SENSOR_DELAY_KEY = "sensor_delay";
    public static final String GNSS_ENABLE_KEY = "gnss_enable";

    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";
    public static final String GNSS_STATUS_ENABLE_KEY = "gnss_status_enable";

    public static final String LOST_GPS_ENABLE_KEY = "lost_gps_enable";
    public static final String ESKF_DEVICE_TYPE_VERSION_KEY = "eskf_device_type_version_control";
    public static final String ESKF_OMEGA_UPLOAD_KEY = "eskf_omega_upload_control";
    public static final int SWITCH_ON = 1;

    public static final String SAMPLE_TIME_KEY = "sample_time";

    /**
     * SAMPLE_TIME_ALT_KEY and GROUP_ALT_KEY repeat the strings of SAMPLE_TIME_KEY and GROUP_KEY,
     * so either name reads the same entry.
     */
    public static final String SAMPLE_TIME_ALT_KEY = "sample_time";
    public static final String GROUP_KEY = "group";
    public static final String GROUP_ALT_KEY = "group";
    public static final int FEATURE_OFF = 0;
    public static final int FEATURE_ON = 1;

    public static final String DEVICE_TYPE_KEY = "device_type";
    public static final String DELAY_TIME_KEY = "delay_time";

    public static final String TIME_DIFF_THRESHOLD_KEY = "time_diff_threshold";
    public static final String CONTINUOUS_FREQUENCY_THRESHOLD_KEY = "continuous_frequency_threshold";
    public static final String GNSS_BLOCK_CONTINUOUS_COUNT_THRESHOLD_KEY = "gnss_block_continuous_count_threshold";
    public static final String VDRSDK_FILTER_INVALID_LOC_KEY = "vdrsdk_filter_invalid_loc";


    /**
     * 600 * 1000 = 600,000 milliseconds, which is ten minutes. Unlike the *_SECONDS values below,
     * this one is in milliseconds.
     */
    public static final int TEN_MINUTES_MS = 600 * 1000;
    public static final int FIVE = 5;
    public static final int THREE_THOUSAND = 3000;
    public static final int TEN = 10;
    public static final String GPS_SOURCE_KEY = "didi_gps_source";
    public static final int VALUE_13 = 13;
    public static final int VALUE_14 = 14;
    public static final int VALUE_15 = 15;
    public static final int LEVEL_TWO = 2;

    public static final int STATE_ON = 1;
    public static final int STATUS_ON = 1;
    public static final int MODE_TWO = 2;

    public static final int TYPE_NONE = 0;

    /**
     * These are in seconds: 3600 = 60 × 60, and 7200 is twice that.
     */
    public static final int ONE_HOUR_SECONDS = 3600;
    public static final int TWO_HOURS_SECONDS = 7200;

    public static final int MODE_ON = 1;

    public static final int COUNT_ZERO = 0;
    public static final int LEVEL_ZERO = 0;
    public static final int SWITCH_OFF = 0;

    /**
     * The base address ends in a slash, so a file name can be appended directly.
     */
    public static final String GNSS_DATA_BASE_URL = "https://gnss-data.example/static/gnss_data/";
    public static final String VDR_SENSOR_SAMPLE_KEY = "loc_sdk_vdr_sensor_sample";

    public static final int FIVE_THOUSAND = 5000;
    public static final int TEN_THOUSAND = 10000;
    public static final int TWENTY_THOUSAND = 20000;
    /**
     * A further mutable flag next to FLAG_FEATURE and FLAG_EXPERIMENT, and like them it starts as
     * false.
     */
    static public boolean FLAG_STRATEGY = false;

    public static final int FLAG_ON = 1;
}
