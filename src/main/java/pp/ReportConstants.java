/*
 * Shared constants for the reporting feature: service base addresses, intent and broadcast names,
 * extra and preference keys, response codes, type and status values, package names, timeouts and
 * limits. Final fields with constant values are inlined into callers at compile time, so changing
 * one means recompiling its users. Fields without final are plain static state that any code in
 * the process can reassign.
 */
package pp;

import java.util.Arrays;
import java.util.List;

public class ReportConstants {

    /**
     * The first three addresses are identical. The traffic-event, suggestion and history addresses
     * each add one path segment to that same base.
     */
    public static final String POI_URL = "https://poi.map.vendor.example";
    public static final String POI_BASE_URL = "https://poi.map.vendor.example";
    public static final String POI_HOST_URL = "https://poi.map.vendor.example";
    public static final String API_URL = "https://api.map.ridehail.example";
    public static final String POI_SERVICE_URL = "https://poi.map.vendor.example/poiservice";
    /**
     * This one and ECO_MAP_URL end in a slash while the others do not, which matters when a path
     * is appended.
     */
    public static final String LAMBDA_URL = "https://lambda.vendor.example/";
    public static final String ECO_MAP_URL = "https://eco-map.vendor.example/";
    public static final String DOLPHIN_URL = "https://dolphin-map.vendor.example";

    public static final String ERC_URL = "https://erc.map.vendor.example";

    public static final String TRAFFIC_EVENT_URL = "https://poi.map.vendor.example/trafficevent";
    public static final String SUG_REPORT_URL = "https://poi.map.vendor.example/sugreport";
    public static final String REPORT_HISTORY_URL = "https://poi.map.vendor.example/reporthistory";

    /**
     * These are action and event names, and a sender and its receiver match only when the text is
     * exactly equal.
     */
    public static final String WEB_ACTIVITY_ACTION = "didi.passenger.intent.action.WebActivity";
    public static final String LIVE_VIEW_BROADCAST_TOAST_EVENT = "live_view_broadcast_toast_event";
    public static final String LIVE_VIEW_BROADCAST_TOAST_CONTENT = "live_view_broadcast_toast_content";
    public static final String LIVE_VIEW_BROADCAST_CLOSE_EVENT = "live_view_broadcast_close_event";
    public static final String EVENT_DETAIL_DIALOG_CLOSE_ACTION = "event_detail_dialog_close_action";

    /**
     * Keys for extras passed between screens. Each value repeats its constant name in lower case.
     */
    public static final String REPORT_MORE_MESSAGE_ITEM_KEY = "report_more_message_item_key";
    public static final String REPORT_MORE_MESSAGE_REPORTED_ID_KEY = "report_more_message_reported_id_key";
    public static final String REPORT_MORE_MAP_PARAMETER_KEY = "report_more_map_parameter_key";
    public static final String MORE_INFO_CONTENT_KEY = "more_info_content_key";
    public static final String PASS_TO_REPORT_LIST_DIALOG_INFO_KEY = "pass_to_report_list_dialog_info_key";
    public static final String MORE_INFO_GALLERY_KEY = "more_info_gallery_key";
    public static final String MORE_INFO_MAP_INFO_KEY = "more_info_map_info_key";
    public static final String MORE_INFO_AUDIO_KEY = "more_info_audio_key";
    public static final String MORE_INFO_ABANDON_KEY = "more_info_abandon_key";
    public static final String MORE_INFO_SHOW_INFO_KEY = "more_info_show_info_key";
    public static final String MORE_INFO_POI_DESCRIPTION_INFO_KEY = "more_info_poi_description_info_key";

    /**
     * These codes are kept as strings, so they must be compared with equals against string
     * responses rather than as numbers.
     */
    public static final String CODE_51001 = "51001";
    public static final String CODE_51002 = "51002";
    public static final String CODE_51003 = "51003";
    public static final String CODE_50001 = "50001";
    public static final String CODE_30000 = "30000";
    public static final String CODE_19000 = "19000";

    /**
     * Many of these names share a value; TYPE_TWO_A through TYPE_TWO_D are all "2", for example. A
     * comparison on the string therefore cannot tell which name was meant.
     */
    public static final String TYPE_ZERO = "0";
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO_A = "2";
    public static final String TYPE_TWO_B = "2";
    public static final String TYPE_TWO_C = "2";
    public static final String TYPE_TWO_D = "2";
    public static final String TYPE_THREE = "3";
    public static final String TYPE_THREE_B = "3";
    public static final String TYPE_THREE_C = "3";
    public static final String TYPE_FOUR = "4";
    public static final String TYPE_FOUR_B = "4";
    public static final String TYPE_FIVE = "5";
    public static final String TYPE_SIX = "6";
    public static final String TYPE_SEVEN = "7";
    public static final String TYPE_EIGHT = "8";
    public static final String TYPE_NINE = "9";
    public static final String TYPE_TWENTY = "20";
    public static final String TYPE_ZERO_B = "0";
    public static final String TYPE_ONE_B = "1";
    public static final String TYPE_ONE_C = "1";
    public static final String TYPE_ONE_D = "1";

    /**
     * Only two distinct values appear here, "1" and "2", each under three names.
     */
    public static final String STATUS_CODE_TWO_A = "2";
    public static final String STATUS_CODE_ONE_A = "1";
    public static final String STATUS_CODE_TWO_B = "2";
    public static final String STATUS_CODE_ONE_B = "1";
    public static final String STATUS_CODE_ONE_C = "1";
    public static final String STATUS_CODE_TWO_C = "2";

    public static final int DURATION_MS = 1000;

    /**
     * An inner class holding only constants. They are read as ReportConstants.Codes.FIRST_CODE,
     * with no outer instance needed.
     */
    public class Codes {
        public static final String FIRST_CODE = "362";
        public static final String SECOND_CODE = "310";
    }

    /**
     * Holds the same two values as Codes. Arrays.asList gives a fixed-size list, so add or remove
     * throws UnsupportedOperationException, while set still works.
     */
    public static final List<String> CODE_LIST = Arrays.asList(new String[]{"362", "310"});


    public static boolean FLAG_DISABLED = false;

    public static int ERROR_CODE_NEG_NINE = -9;
    public static int ERROR_CODE_NEG_TEN = -10;
    public static int ERROR_CODE_NEG_ELEVEN = -11;

    /**
     * Application package names. GSUI_PACKAGE_ALT holds the same text as GSUI_PACKAGE, so a check
     * against either one matches the same app.
     */
    public static final String PASSENGER_PACKAGE = "com.sdu.didi.psnger";
    public static final String MINI_PASSENGER_PACKAGE = "com.didi.mini.passenger";
    public static final String SUPERVISE_PACKAGE = "com.didichuxing.supervise";
    public static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    public static final String GSUI_PACKAGE_ALT = "com.sdu.didi.gsui";
    public static final String ONEKEY_REPORT_PACKAGE = "com.didi.sdk.onekey_report";

    public static int STATE_INACTIVE = 0;
    public static int STATE_ACTIVE = 1;
    public static int STATE_PENDING = 2;

    public static String REPORT_USER_TYPE_KEY = "report_user_type_key";
    public static String REPORT_ORDER_ID_KEY = "report_order_id_key";
    /**
     * The stored text spells the word as bussiness, unlike the constant name. Writers and readers
     * must use the exact text, so changing it would stop matching data stored under the present
     * key.
     */
    public static String REPORT_ORDER_BUSINESS_NAME_KEY = "report_order_bussiness_name_key";
    public static String REPORT_ORDER_BUSINESS_ID_KEY = "report_order_bussiness_id_key";
    public static String REPORT_IMEI_KEY = "report_imei_key";

    /**
     * Chinese labels in full-width parentheses meaning required and optional.
     */
    public static final String REQUIRED_LABEL = "（必填）";
    public static final String OPTIONAL_LABEL = "（选填）";
    public static final String ONE_KEY_REPORT_CLICK_ACTION = "one_key_report_click_action";
    public static final String ONE_KEY_REPORT_NOTIFY_ACTION = "one_key_report_notify_action";
    public static final String ONE_KEY_REPORT_NOTIFY_RESULT = "one_key_report_notify_result";
    public static final String ONE_KEY_REPORT_CLOSE_ACTION = "one_key_report_close_action";
    public static final String ONE_KEY_REPORT_BAMAI = "ONE_KEY_REPORT_BAMAI";
    public static final String ONE_KEY_REPORT_ITEM_DATA = "one_key_report_item_data";
    public static final String ONE_KEY_REPORT_CLICK_DIALOG_DATA = "one_key_report_click_dialog_data";

    /**
     * The long timeout is 21000 against 10000, which is 2.1 times the short one. Both are
     * non-final ints.
     */
    public static int REQUEST_TIMEOUT_MS = 10000;
    public static int REQUEST_TIMEOUT_LONG_MS = 21000;

    public static boolean INITIALIZED = false;
    public static String POPUP_MORE_INFO_FINISH_BROADCAST = "popup_dialog_more_info_finish_broadcast";
    public static String RESPONSE_FINISH_BROADCAST = "one_key_report_response_finish_broadcast";
    public static String POPUP_MORE_INFO_KILL_SELF_BROADCAST = "popup_dialog_more_info_kill_self_broadcast";

    public static final String SOFA_DRIVER_REPORT_KEY = "sofa_onekey_report_driver";

    public static final String SHUNFENGCHE_CHANNEL = "onekey_report_shunfengche_Android";

    /**
     * Two limits of 3 and one of 2. Each is a separate field, so changing one leaves the others
     * unchanged.
     */
    public static int RETRY_LIMIT = 3;
    public static int RETRY_LIMIT_B = 3;
    public static int RETRY_LIMIT_C = 2;

    /**
     * Both paths begin with a slash. Joined to a base with no trailing slash they give a single
     * slash, but joined to LAMBDA_URL or ECO_MAP_URL they give two.
     */
    public static final String NEW_PATH = "/new";
    public static final String MODIFY_PATH = "/modify";

    public static String USE_H5_DETAIL_FLAG = "OneKeyReport_UseH5Detail_Android";

    public static boolean ENABLE_FLAG = true;

    public static int MAX_ITEMS = 300;
    /**
     * This value is text rather than a number, so callers must parse it before doing arithmetic;
     * Long.parseLong gives 60000, for example.
     */
    public static String DEFAULT_INTERVAL = "60000";

}
