package com.didi.sdk.business.core.orderselector.view

import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import request.RequestEnv

/**
 * What a list request ends in, for the request env it was started with.
 */
interface InstantOrderListView<T> {
    fun onFetchStart(reqEnv: RequestEnv)

    fun onFetchCancelled(reqEnv: RequestEnv)

    fun onRequestError(reqEnv: RequestEnv)

    fun onDisableInfo(reqEnv: RequestEnv, disableInfo: InstantOrderListResponse.DisableInfo)

    fun onOnlineStatus(reqEnv: RequestEnv, onlineStatus: Int)

    fun onEmpty(reqEnv: RequestEnv)

    fun onOrderInfo(reqEnv: RequestEnv, orderInfo: T)
}
