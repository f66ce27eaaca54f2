/*
 * Turns a reminder's id and type into one POST through NetRequestManager. The class holds no
 * state, but callers need an instance because it is a class, not an object.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.ApiEnvironment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType

/**
 * The order-boom requests: adding a reminder POSTs notice_id and notice_type to the base URL plus PATH_ADD_NOTICE.
 */
class OrderBoomBiz {

    /**
     * CalendarNoticeInfo's fields are nullable, so callers must supply non-null strings for
     * noticeId and noticeType.
     */
    fun addNotice(noticeId: String, noticeType: String, callback: NetRequestCallback<BaseNetResponse>?): Any? {
        val param = NetParam.Builder()
            .setBaseUrl(ApiEnvironment.getInstance().baseUrl)
            .setPath(PATH_ADD_NOTICE)
            .setRequestType(NetRequestType.POST)
            .addParam("notice_id", noticeId)
            .addParam("notice_type", noticeType)
            .build()
        // The callback and the return value belong to NetRequestManager and pass through
        // untouched.
        return NetRequestManager.getInstance().sendRequest(param, callback)
    }

    companion object {
        /**
         * Joined to ApiEnvironment's base URL as the request path.
         */
        const val PATH_ADD_NOTICE = "dAddBoomNotice"
    }
}
