package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity
import request.RequestEnv

/**
 * The instant list's state: fetching while a request is in flight; then the orders (null when the
 * list is empty), a disable info, an online status, or the env of a failed request.
 */
class InstantOrderListViewModel : ViewModel(), OrderSelectorActivity.OrderListViewModel {
    val fetching = MutableLiveData<Boolean>()
    val orderInfo = MutableLiveData<InstantOrderListResponse.OrderInfo?>()
    val disableInfo = MutableLiveData<InstantOrderListResponse.DisableInfo>()
    val onlineStatus = MutableLiveData<Int>()
    val requestError = MutableLiveData<RequestEnv>()
    val grabbedOrder = MutableLiveData<BroadOrder>()
}
