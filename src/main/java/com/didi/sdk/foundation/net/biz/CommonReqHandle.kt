package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.NetParam
import java.util.concurrent.atomic.AtomicLong

object CommonReqHandle {
    private val sequence = AtomicLong()

    /**
     * A new tag for each call, so cancelling one call leaves other calls to the same URL alone.
     */
    @JvmStatic
    fun getUrlTag(url: String): Any = "$url#${sequence.incrementAndGet()}"

    /**
     * The values sent with the request: a copy of the param's map.
     */
    @JvmStatic
    fun buildHeaders(param: NetParam, url: String): Map<String, Any> = HashMap(param.getParams())
}
