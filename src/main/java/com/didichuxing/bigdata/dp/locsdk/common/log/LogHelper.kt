package com.didichuxing.bigdata.dp.locsdk.common.log

import com.didi.sdk.business.api.ApiLogger

/**
 * The location SDK's log, handed on to [ApiLogger] under its tag. Callers reach the companion
 * statically, as `instance` or as `INSTANCE`.
 */
class LogHelper private constructor() {
    companion object {
        private const val TAG = "locsdk"

        @JvmField
        val INSTANCE: Companion = this

        val instance: Companion
            get() = INSTANCE

        @JvmStatic
        fun log(msg: String?) = ApiLogger.getInstance().log(TAG, msg)

        @JvmStatic
        fun d(msg: String?) = ApiLogger.getInstance().debug(TAG, msg)

        @JvmStatic
        fun logThrowable(e: Throwable) = ApiLogger.getInstance().error(TAG, e.message, e)
    }
}
