package com.didi.sdk.business.core.orderselector.constants

/**
 * errno of the instant order list: SUCCESS, or DISALLOW (接单被禁止, with disableInfo).
 */
enum class ErrorCode(val code: Int) {
    SUCCESS(0),
    DISALLOW(1001)
}
