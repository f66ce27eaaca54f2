package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * 顺风车订单匹配列表: the business area, the destination county and each answered page.
 */
class SFCMatchOrderListViewModel : ViewModel() {
    private val businessArea = MutableLiveData<JsonElement?>()
    private val destCounty = MutableLiveData<JsonElement?>()
    val orderPage = MutableLiveData<OrderPage>()

    /**
     * One page of the list: its data, or null data and the errmsg after a failure.
     */
    class OrderPage(val index: Int, val data: JsonObject?, val errmsg: String?)

    companion object {
        @JvmStatic
        fun getBusinessAreaLiveData(model: SFCMatchOrderListViewModel) = model.businessArea

        @JvmStatic
        fun getDestCountyLiveData(model: SFCMatchOrderListViewModel) = model.destCounty

        @JvmStatic
        fun onOrderListSuccess(model: SFCMatchOrderListViewModel, pageIndex: Int, response: SFCOrderResponse) =
            model.orderPage.postValue(OrderPage(pageIndex, response.data, null))

        @JvmStatic
        fun onOrderListError(model: SFCMatchOrderListViewModel, pageIndex: Int, response: BaseNetResponse?) =
            model.orderPage.postValue(OrderPage(pageIndex, null, response?.errmsg))
    }
}
