package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.ToastHelper2
import com.google.gson.JsonObject

/**
 * 顺风车选单页. loading is true when the page failed to load; result is the page's data (null
 * after a failure); preCancelInfo the tips shown before a travel is cancelled.
 */
class SFCChooseOrderViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val result = MutableLiveData<JsonObject?>()
    val preCancelInfo = MutableLiveData<JsonObject?>()

    fun showError(errmsg: String?) = ToastHelper2.getInstance().showError(errmsg)
}
