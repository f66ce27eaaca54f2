/*
 * Holds shared constant keys as interface fields, so any implementer or static reference sees
 * them: configuration URL and push endpoint names, bundle and extra keys, message and broadcast
 * action names, plain numeric codes and a file name.
 */
package com.peltelin.driver.util;

/**
 * 统一存放广播key,参数key等常量,防止一大坨魔鬼数字与字符.
 */
public interface ParamKeys {

    /**
     * Key names for endpoint settings; only the keys are defined here, not the values.
     */
    String API_URL = "api_url";
    String API_V2_URL = "api_v2_url";
    String API_V2_OTHER_URL = "api_v2_other_url";
    String PASSPORT_URL = "passport_url";
    String FEE_DETAIL_URL = "fee_detail_url";
    String SERV_STANDARD_URL = "serv_standard_url";
    String PUSH_IP = "push_ip";
    String PUSH_PORT = "push_port";

    /**
     * Each code's name only repeats its value. What the numbers stand for is not stated here.
     */
    int CODE_1 = 1;
    int CODE_10 = 10;
    int CODE_3 = 3;
    int CODE_100 = 100;
    int CODE_450 = 450;
    int CODE_313 = 313;
    int CODE_312 = 312;
    int CODE_260 = 260;
    int CODE_280 = 280;
    int CODE_258 = 258;
    int CODE_276 = 276;
    int CODE_283 = 283;

    /**
     * Keys for putting a nested Bundle or parameters into an intent.
     */
    String EXTRA_BUNDLE_KEY = "extra_bundle_key";
    String EXTRA_PARAMS = "extra_params";

    // *************************** params *******************************
    String PARAMS_OID = "params_oid";
    String PARAMS_OIDS = "params_oids";
    String PARAMS_TRAVEL_ID = "params_travel_id";
    String PARAMS_PAY_STATUS = "params_pay_status";
    String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";
    String PARAMS_MSG = "params_msg";
    String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";
    String PARAMS_SCENE = "params_scene";
    String PARAMS_ORDER_TYPE = "params_order_type";
    String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";
    String PARAMS_NEW_ORDER = "params_new_order";
    String PARAMS_TTS = "params_tts";
    String PARAM_COLLECT_INFO = "param_collect_info";
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";
    String SHOW_DIALOG_CARD = "show_dialog_card";

    // *************************** msg通知 *******************************
    String MSG_PAY = "msg_pay";
    String MSG_ACTION_ANNOUNCE = "msg_action_announce";
    String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";

    // *************************** 广播action *******************************
    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    /**
     * Unlike ACTION_GET_PAYMENT, this action value is lower case, so matching must use the exact
     * string.
     */
    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";

    // *************************** 其他 *******************************
    int CODE_0 = 0;
    /**
     * Equal to CODE_1, so a value comparison cannot tell the two apart.
     */
    int CODE_1_ALT = 1;
    int CODE_NEG_1 = -1;
    /**
     * Shared empty-string constant.
     */
    String EMPTY = "";

    /**
     * Only the file name is defined here; where it is read from is up to the caller.
     */
    String UDACHE_DEV_FILE = "udache_dev.txt";
}
