package com.didi.sdk.business.core.orderselector.constants

/**
 * What started a list request.
 */
enum class OperationType {
    FIRST_IN,
    PULL_TO_REFRESH,
    PULL_TO_LOAD_MORE,
    SORT_TYPE_CHANGED,
    ORDER_GRAB_FAIL,
    AUTO_REFRESH
}
