/*
 * Shared string keys for home actions and their extras, plus small integer constants in which -1
 * marks an invalid value.
 */
package com.didi.sdk.business.core.home.util;

public interface HomeConstants {
    String ACTION_GET_DAY_INFO = "action.get.dayinfo";
    String HOME = "home";
    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";

    String PARAMS_OID = "params_oid";
    String PARAMS_PAY_STATUS = "params_pay_status";

    int VALUE_ZERO = 0;
    int VALUE_ONE = 1;
    int INVALID_VALUE = -1;
}
