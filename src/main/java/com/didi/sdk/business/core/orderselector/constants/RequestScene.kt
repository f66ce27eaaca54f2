package com.didi.sdk.business.core.orderselector.constants

/**
 * The scene a list request is sent with; value is the request's scene parameter.
 */
enum class RequestScene(val value: Int) {
    FIRST_IN(1),
    REFRESH_MANUAL(2),
    REFRESH_AUTO(3)
}
