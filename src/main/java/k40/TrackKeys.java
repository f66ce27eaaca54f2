/*
 * String keys naming tracking events. Fields declared in an interface are implicitly public static
 * final, so callers read them as TrackKeys constants or by implementing the interface. Every value
 * starts with tracks_ except TECH_TRACKS_AUDIO_PORT, which starts with tech_tracks_.
 */
package k40;

public interface TrackKeys {
    /**
     * Some values add a _ck or _sw suffix that the constant name lacks, so a key cannot be derived
     * from its constant name by rule.
     */
    String SENSOR_TRACKER_TRIGGER = "tracks_sensor_tracker_trigger_ck";
    String JOLT_TRACKER_TRIGGER = "tracks_jolt_tracker_trigger";
    String FATIGUE_TRIGGER = "tracks_fatigue_trigger";
    String PHONE_CALL_REPORT = "tracks_phone_call_report_ck";
    String PLAY_PHONE_REPORT = "tracks_play_phone_report_ck";
    String CALL_BEGIN_TRIGGER = "tracks_call_begin_trigger";
    String CALL_END_TRIGGER = "tracks_call_end_trigger";
    String HEART_BEAT_REPORT = "tracks_heart_beat_report_ck";
    String GPS_ACC_TRIGGER = "tracks_gps_acc_trigger";
    String EXCEPTION = "tracks_exception";
    String STOP_SERVER = "tracks_stop_server_ck";
    String START_SERVICE = "tracks_start_service_ck";
    String HTTP_SUCCESS = "tracks_http_success";
    String HTTP_ERROR = "tracks_http_error";
    String SDK_START = "tracks_sdk_start";
    String OPEN_SAFETY_BIZ_TYPES = "tracks_open_safety_biz_types_sw";
    String RETRY_REQUEST_RESULT = "tracks_retry_request_result_sw";
    String C_SENSOR_PERFORMANCE = "tracks_c_sensor_performance";
    String KOP_TIME = "tracks_kop_time";
    String HTTP_RETRY_SUCCESS = "tracks_http_retry_success";
    String HTTP_RETRY_FAILURE = "tracks_http_retry_failure";
    String SERVER_OVERSPEED_TRIGGER = "tracks_server_overspeed_trigger";
    String SENSOR_UNSUPPORTED = "tracks_sensor_unsupported";
    /**
     * The only key outside the tracks_ prefix.
     */
    String TECH_TRACKS_AUDIO_PORT = "tech_tracks_audio_port";
}
