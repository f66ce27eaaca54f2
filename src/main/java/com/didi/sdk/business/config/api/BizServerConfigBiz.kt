package com.didi.sdk.business.config.api

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Server config requests.
 */
object BizServerConfigBiz {
    /**
     * Sends the request; nobody hears the answer.
     */
    @JvmStatic
    fun sendRequest(param: NetParam) {
        NetRequestManager.getInstance().sendRequest<Any>(param, null)
    }
}
