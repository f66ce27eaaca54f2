/*
 * Holds the compile-time constants of the fusion package: a user-agent string, string error codes,
 * keys for sensitive-parameter monitoring and offline-event broadcasts, response-source header
 * values, cache entry indices and sizing factors, integer source kinds and a JavaScript metrics
 * template. As top-level const vals they are inlined at each use site, so a changed value reaches
 * only callers that are recompiled.
 */
package fusion

const val FUSION_UA = "FusionKit/2.0.0"
const val TRACE_ID_LENGTH = 11
/**
 * The error codes are strings, so callers compare them with string equality.
 */
const val ERROR_CODE_NO_MODULE = "403"
const val ERROR_CODE_NO_INTERFACE = "400"
const val ERROR_CODE_INVALID_ARGUMENTS = "401"
const val ERROR_CODE_CALLBACK = "402"
const val PRELOAD_TAG = "[PreLoadBackground]"
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"
const val VERSION = 202206
/**
 * ENTRY_METADATA and ENTRY_BODY are the indices 0 and 1, and ENTRY_COUNT equals the number of
 * those indices, 2.
 */
const val ENTRY_METADATA = 0
const val ENTRY_BODY = 1
const val ENTRY_COUNT = 2
const val MAX_DIR_LEN_M = 150
const val HYBRID_DIR = "fusioncache"
const val MAX_SIZE_MULTIPLIER = 0.1f
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0f

/**
 * These are five distinct integer kinds, numbered 1 to 5 in declaration order.
 */
const val OFFLINE = 1
const val DISK = 2
const val HTTP = 3
const val SYSTEM = 4
const val ACTIVE = 5

const val WHITE_CHECKER = "whiteChecker"
const val WEB_ASSEMBLER = "webAssembler"
const val WEB_DELEGATE = "webDelegate"
const val FUSION_WEB_PERFORMANCE_EVENT= "tech_fusion_web_performace"
/**
 * This is a String.format template with eight %s slots filled in order. The first slot is inserted
 * bare as a script expression and the other seven sit inside single quotes. The javascript: prefix
 * wraps the window.FKMetrics assignments in a function that runs immediately.
 */
const val UPLOAD_JS = "javascript:(function () { \n"+
        "                             window.FKMetrics={}; \n"+
        "                              window.FKMetrics.webviewLoadTime = %s;\n"+
        "                               window.FKMetrics.behavior_id='%s'; \n"+
        "                               window.FKMetrics.launch_state='%s'; \n"+
        "                               window.FKMetrics.net_state='%s'; \n"+
        "                               window.FKMetrics.brand='%s'; \n"+
        "                               window.FKMetrics.async_load='%s'; \n"+
        "                               window.FKMetrics.login_state='%s'; \n"+
        "                               window.FKMetrics.prior_start_web='%s'; \n"+
        "                              })();"
