package com.didi.sdk.business.core.home.api

/**
 * The remark a home click request carries.
 */
enum class HomeClickEnum(val value: String) {
    DRIVER_RECOMMEND_PASSENGER_UNINTEREST("driver_recommend_passenger_uninterest")
}
