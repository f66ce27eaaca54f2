package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.google.gson.JsonObject

/**
 * 顺风车首页. loading is true when the index failed to load; sfcIndexLiveData is the index (null
 * after a failure); publishErrno the errno of the latest publish (null without one).
 */
class SFCHomeViewModel : ViewModel() {
    val dataStore = SFCHomeDataStore()
    val loading = MutableLiveData<Boolean>()
    val sfcIndexLiveData = MutableLiveData<JsonObject?>()
    val publishErrno = MutableLiveData<Int?>()

    /**
     * One of the home requests has answered: the loading indicator goes.
     */
    fun finishLoading() = LoadingHelper.getInstance().hideLoading()

    fun handleIndexResponse(response: SFCIndexResponse) {
        loading.postValue(false)
        dataStore.setIndexData(response.data)
        sfcIndexLiveData.postValue(response.data)
        finishLoading()
    }

    fun handlePublishErrno(errno: Int?) = publishErrno.postValue(errno)
}

/**
 * The home page's latest answers.
 */
class SFCHomeDataStore {
    private var indexData: JsonObject? = null
    private var actsData: JsonObject? = null
    private var travelList: JsonObject? = null

    fun getIndexData() = indexData

    fun setIndexData(data: JsonObject?) {
        indexData = data
    }

    fun setActsData(data: JsonObject?) {
        actsData = data
    }

    fun setTravelList(data: JsonObject?) {
        travelList = data
    }
}
