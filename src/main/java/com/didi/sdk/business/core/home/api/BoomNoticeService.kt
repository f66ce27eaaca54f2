package com.didi.sdk.business.core.home.api

/**
 * The order-boom reminder service: its result callback.
 */
interface BoomNoticeService {

    fun interface Callback {
        fun onResult(result: Boolean)
    }
}
