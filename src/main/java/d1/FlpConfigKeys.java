/*
 * Shared constants with no logic: string keys for remote configuration entries and record fields,
 * default durations, small integer and byte codes, mode and phone-type numbers, and model file
 * names. Many constants have the same value, for example six keys equal "enable" and two equal
 * "group". A lookup by any one of them reads the same map entry as the others.
 */
package d1;

/**
 * Configuration keyed constants
 */
public class FlpConfigKeys {

    /**
     * Major modules enable configuration file Key
     */
    public static final String ENABLE_FLAG_KEY = "enable";

    /**
     * APOLLO Configuration key
     */
    public static final String GROUP_NAME_KEY = "group";

    /**
     * Same string as GROUP_NAME_KEY, so both read one configuration entry.
     */
    public static final String GROUP_NAME_B_KEY = "group";

    /**
     * Timeout default value  10s
     */
    public static final long DEFAULT_TIMEOUT_10S = 10000;

    /**
     * Default window time 90s
     */
    public static final long DEFAULT_WINDOW_90S = 90000;

    /**
     * Minimum default interval 10s
     */
    public static final long DEFAULT_INTERVAL_10S = 10000;

    /**
     * Single-character separators. BRACE_CLOSE and BRACKET_CLOSE further down complete the pairs.
     */
    public static final String BRACKET_OPEN = "[";

    public static final String BRACE_OPEN = "{";

    public static final String COMMA = ",";

    public static final String COLON = ":";

    /**
     * Same value as CODE_2B and BYTE_TWO, but it is an int.
     */
    public static final int CODE_TWO = 2;

    //---------------------------------------------------配置key-----------------------------------------------------//

    public static final String NEED_SENSOR_TRACE_KEY = "is_need_sensor_trace";

    /**
     * Configuration key, read as the literal string shown.
     */
    public static final String IS_INTERCEPT_KEY = "is_intercept";

    public static final String MAX_TRACE_TIME_KEY = "max_trace_time";

    //在推送sensor数据之前最大的缓冲区时间
    public static final String PUSH_OMEGA_BUFFER_KEY = "push_omega_time_buffer";

    //20s
    public static long SENSOR_TRACE_DEFAULT_20S = 20 * 1000;

    //60s
    public static long SENSOR_TRACE_DEFAULT_60S = 60 * 1000;

    //10s
    public static long SENSOR_TRACE_DEFAULT_10S = 10 * 1000;

    //30s
    public static long SENSOR_TRACE_DEFAULT_30S = 30 * 1000;


    /**
     * Also "enable", the same as ENABLE_FLAG_KEY and the other enable keys.
     */
    public static final String ENABLE_IDENTIFY = "enable";

    /**
     * Keys inside configuration entries must match these literals exactly, case included.
     */
    public static final String FIND_JAMMER_LOC_KEY = "locsdk_find_jammer_location_v2";

    public static final String SUCCESS_INTERVAL_KEY = "success_time_interval";

    public static final String FAIL_INTERVAL_KEY = "fail_time_interval";

    public static final String IDENTIFY_TIME_KEY = "identify_time";

    public static final String APPLY_LOC_KEY = "apply_loc";

    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";

    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";

    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";

    public static final String DIST_LIMIT_KEY = "mm_dist_limit";

    public static final String GPS_KEY = "gps";

    public static final String STG_KEY = "stg";

    public static final String VDR_B_KEY = "vdr_b";

    public static final String VDR_B_CONF_KEY = "vdr_b_conf";

    /**
     * A fourth "enable" key. Only the map it is applied to sets it apart from the others.
     */
    public static final String ENABLE_TUNNEL_KEY = "enable";

    public static final String NSAT_NUM_KEY = "nSatNum";

    public static final String SNR_KEY = "Snr";

    public static final String CONTINUOUS_TUNNEL_NSAT_KEY = "continuous_tunnel_nSatNum";//隧道持续进入时候的卫星个数

    public static final String UPDATE_TUNNEL_KEY = "flpsdk_update_tunnel";

    public static final String UPDATE_GPS_ERROR_KEY = "flp_update_gps_error";

    /**
     * "enable" again, like ENABLE_ACC_KEY, ENABLE_STRATEGY_KEY and ENABLE_TIME_KEY below.
     */
    public static final String ENABLE_LOC_ENHANCE_KEY = "enable";

    public static final String UPLOAD_BT_LOC_STATS_KEY = "flpsdk_upload_bluetooth_location_4_statistics";//上传蓝牙统计的消息

    public static final String START_BT_TRANSFER_KEY = "locsdk_start_bluetooth_transfer";//是否启动蓝牙传输

    public static final String VDR_LOC_INVALID_KEY = "vdr_loc_invalid";

    public static final String VDR_LOC_ERROR_KEY = "vdr_loc_error";

    public static final String ENABLE_ACC_KEY = "enable";

    public static final String ACC_LIMIT_KEY = "acc_limit";

    public static final String BT_LOC_SOURCE_KEY = "didi_bt_loc_source";//蓝牙的来源

    public static final String BT_LOC_ELAPSED_REALTIME_KEY = "didi_bt_loc_elapsed_realtime";

    public static final String ENABLE_STRATEGY_KEY = "enable";

    public static final String APPLY_VDR_KEY = "apply_vdr";

    public static final String APPLY_FUSION_KEY = "apply_fusion";

    public static final String SAMPLE_TIME_KEY = "sample_time";

    public static final String PHONE_TYPE_KEY = "phone_type";

    public static final String MIN_INTERVAL_KEY = "min_interval";

    public static final String NET_WORK_STATUS_CONFIG_KEY = "flp_sdk_net_work_status_config";

    public static final String USE_FUSION_LOC_KEY = "flpsdk_use_fusion_loc";

    public static final String USE_BT_RELATIVE_TIME_KEY = "flpsdk_use_bt_loc_relative_time";

    public static final String USE_BT_ABSOLUTE_LOC_KEY = "flpsdk_use_bluetooth_absolute_loc";

    public static final String USE_LOC_IN_TUNNEL_KEY = "flp_use_loc_in_tunnel";//在隧道中使用定位直接返回的值

    public static final String USE_LOC_EXITING_TUNNEL_KEY = "flp_use_loc_exiting_tunnel";

    public static final String NO_FUSION_LINK_DIRECTION_KEY = "no_fusion_by_link_direction";//不融合的条件

    public static final String NO_FUSION_VDR_ANGLE_KEY = "no_fusion_by_vdr_angle";//不融合的条件

    public static final String NO_FUSION_GPS_BEARING_KEY = "no_fusion_by_gps_bearing";//不融合的条件

    public static final String FILTER_GPS_USING_BT_LOC_KEY = "flpsdk_filter_gps_using_bt_loc";

    public static final String READ_FISHBONE_KEY = "flpsdk_read_fishbone";//是否读取鱼骨

    public static final String REQUEST_APOLLO_AB_KEY = "flpsdk_request_apollo_ab";

    public static final String NEW_BAD_GPS_KEY = "flp_sdk_new_bad_gps";

    public static final String GNSS_INFO_VALID_TIME_KEY = "gnss_info_valid_time";

    public static final String FILTER_TUNNEL_NO_SAT_KEY = "flpsdk_filter_tunnel_gps_without_satellites";

    public static final String ELEVATED_ROAD_DETECTION_KEY = "vdrsdk_elevated_road_detaction";

    public static final String LOC_LOST_ESKF_CONTROL_KEY = "loc_lost_eskf_output_control";

    public static final String FUSION_MAX_INTERVAL_KEY = "fusion_max_interval";

    public static final String FUSION_MIN_INTERVAL_KEY = "fusion_min_interval";

    public static final String VDR_FILTER_BAD_GPS_KEY = "didi_vdr_filter_bad_gps";

    public static final String LOC_ENHANCE_EXPERIMENT_KEY = "map_loc_duid_locsdk_loc_enhance_experiment";

    public static final String GNSS_EXPERIMENT_KEY = "map_loc_duid_locsdk_gnss_experiment2";

    public static final String NORMAL_MIN_INTERVAL_KEY = "normal_min_interval";

    public static final String NORMAL_MAX_INTERVAL_KEY = "normal_max_interval";

    public static final String ENABLE_TIME_KEY = "enable";

    public static final String TIME_MS_KEY = "time_ms";

    /**
     * The FILTER_ and LOC_LINE_ keys use upper-case values, unlike the other keys, so
     * configuration must supply the same case.
     */
    public static final String FILTER_SPEED_MAX_KEY = "FILTER_SPEED_MAX"; //速度

    public static final String FILTER_ANGLE_MAX_KEY = "FILTER_ANGLE_MAX"; //角度

    public static final String FILTER_COUNT_MAX_KEY = "FILTER_COUNT_MAX";

    /**
     * Key for the HDOP ceiling. The provider also takes this ceiling directly through
     * setFilterHdopMax, which the default provider ignores.
     */
    public static final String FILTER_HDOP_MAX_KEY = "FILTER_HDOP_MAX"; //HDOP

    public static final String LOC_LINE_COUNT_KEY = "LOC_LINE_COUNT";

    public static final String LOC_LINE_ANGLE_MAX_KEY = "LOC_LINE_ANGLE_CHANGED_MAX"; //角度变化的最大值

    public static final String VDR_STATIC_KEY = "vdr_static";


    public static final String GNSS_ABSOLUTE_THRESHOLD_KEY = "gnss_absolute_threshold_value";

    public static final String GNSS_RELATIVE_CHANGE_INTERVAL_KEY = "gnss_relative_change_interval";

    public static final String GNSS_RELATIVE_THRESHOLD_KEY = "gnss_relative_threshold_value";

    public static final String GNSS_RELATIVE_LINE_ANGLE_KEY = "gnss_relative_line_angle";

    public static final String GNSS_SHADE_IDENTIFY_KEY = "flpsdk_gnss_shade_identify";


    public static final String ENABLE_FLAG_B_KEY = "enable";

    /**
     * Short field names used as written: dir, quality, spd, ts, lat, lon, acy.
     */
    public static final String DIR_KEY = "dir";

    public static final String QUALITY_KEY = "quality";

    public static final String SPD_KEY = "spd";

    public static final String TS_KEY = "ts";

    public static final String LAT_KEY = "lat";

    public static final String LON_KEY = "lon";

    public static final String ACY_KEY = "acy";

    public static final String V3_DRIVER_STRATEGY_KEY = "flp_sdk_v3_strategy_driver";

    public static final String FLPSDK_FUSION_STRATEGY_KEY = "flpsdk_fusion_strategy";

    public static final String FUSED_KEY = "fused";

    public static final String NLP_REQUEST_CONFIG_KEY = "flpsdk_nlp_request_configure";

    public static final String BRACE_CLOSE = "}";

    public static final String BRACKET_CLOSE = "]";

    /**
     * 0 and 1, the same values as FLAG_DISABLED and FLAG_ENABLED, so the two pairs can be mixed up
     * without a compile error.
     */
    public static final int SOURCE_DISABLED = 0;

    public static final int SOURCE_ENABLED = 1;


    /***
     *gnss 和imu timestamps is not aligned
     */
    public static final String GNSS_IMU_NOT_ALIGNED_BT_KEY = "pub_loc_gnss_and_imu_timestamps_not_aligned_bt";

    public static final String ESKF_ERROR_CODE_BT_KEY = "pub_eskf_error_code_bt";

    public static final String GPS_OUT_TUNNEL_KEY = "flp_sdk_gps_out_tunnel";

    public static final String SENSOR_TRACE_TEST_KEY = "flpsdk_sensor_trace_for_test";

    /**
     * Byte codes from -1 to 4. Being bytes, they avoid casts where a byte is expected.
     */
    public static final byte BYTE_MINUS_ONE = -1;

    public static final byte BYTE_ZERO = 0;

    public static final byte BYTE_ONE = 1;

    public static final byte BYTE_TWO = 2;

    public static final byte BYTE_THREE = 3;

    public static final byte BYTE_FOUR = 4;

    /**
     * Each CODE_n holds the number in its name, so CODE_8 is 8.
     */
    public static final int CODE_8 = 8;

    public static final int CODE_5 = 5;

    public static final int CODE_6 = 6;

    public static final int CODE_7 = 7;

    public static final int CODE_11 = 11;

    public static final int CODE_12 = 12;

    public static final int CODE_13 = 13;

    public static final int CODE_14 = 14;

    public static final int CODE_15 = 15;

    public static final int CODE_16 = 16;

    /**
     * CODE_0B to CODE_4B hold 0 to 4, the same values as STATE_ZERO to STATE_FOUR.
     */
    public static final int CODE_0B = 0;

    public static final int CODE_1B = 1;

    public static final int CODE_2B = 2;

    public static final int CODE_3B = 3;

    public static final int CODE_4B = 4;


    /**
     * The DELAY_ values are plain seconds: DELAY_10S is 10, not the 10000 used by the millisecond
     * defaults above. Convert before mixing the two.
     */
    public static final long DELAY_10S = 10;

    public static final long DELAY_20S = 20;

    public static final long DELAY_30S = 30;

    public static final long DELAY_60S = 60;

    /**
     * The _B variants repeat the values of DELAY_10S, DELAY_20S and DELAY_60S.
     */
    public static final long DELAY_10S_B = 10;

    public static final long DELAY_20S_B = 20;

    public static final long DELAY_60S_B = 60;

    public static final long DELAY_120S = 120;

    public static final long DELAY_150S = 150;

    public static final long DELAY_15S = 15;


    public static final int FLAG_DISABLED = 0;

    public static final int FLAG_ENABLED = 1;


    /**
     * States 0 to 4. Nothing here ties them to the provider's initial state of -1.
     */
    public static final int STATE_ZERO = 0;

    public static final int STATE_ONE = 1;

    public static final int STATE_TWO = 2;

    public static final int STATE_THREE = 3;

    public static final int STATE_FOUR = 4;


    /******************SP key最大缓存时间**********************/

    public static final long SESSION_TIMEOUT_2H = 2 * 60 * 60;

    /**
     * Also in seconds: 14 * 60 * 60 = 50400, and the 2-hour value above is 7200.
     */
    public static final long SESSION_TIMEOUT_14H = 14 * 60 * 60;


    /**
     * mode list
     */
    public static final int MODE_NONE = 0;

    /**
     * Modes run from 0 (MODE_NONE) to 3 (MODE_GNSS).
     */
    public static final int MODE_FUSION = 1;

    public static final int MODE_VDR = 2;

    public static final int MODE_GNSS = 3;

    /**
     * Same value as CODE_5.
     */
    public static final int CODE_FIVE = 5;


    public static final int PHONE_TYPE_UNKNOWN = 0;

    /**
     * Phone types are 0 for unknown, then 1 to 3.
     */
    public static final int PHONE_TYPE_ANDROID = 1;

    public static final int PHONE_TYPE_IOS = 2;

    public static final int PHONE_TYPE_OTHER = 3;


    /**
     * Only the single value 4 is defined for this mode.
     */
    public static final int ELEVATED_ROAD_MODE_4 = 4;


    /**
     * Bare file names with no directory part.
     */
    public static final String OBS_MODEL_FILE = "obs_flp4.model";

    public static final String RANK_LINK_MODEL_FILE = "rank_link_v5.model";

    public static final String RECALL_LINK_MODEL_FILE = "recall_link_v4.model";

    public static final String GPS_QUALITY_MODEL_FILE = "gps_quality_flp4.model";

}
