/*
 * Turns a callback description from the config service into a network request and passes it to
 * BizServerConfigBiz.sendRequest. Along the way, location placeholders in the callback's parameter
 * map are overwritten with the device's current values from LocationHolder. No request is sent
 * when the callback URL is null or empty.
 */
package com.didi.sdk.business.config

import annotations.Keep2
import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.api.LocationHolder
import com.didi.sdk.business.config.api.BizServerConfigBiz
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.tools.utils.TextUtil

/**
 * 公共参数回调处理
 */
object CommonApiCallbackConfig {

    private const val EXTRA_PARAM_LNG = "lng"
    private const val EXTRA_PARAM_CITY_ID = "city_id"
    private const val EXTRA_PARAM_LAT = "lat"


    /**
     * A null callback, or one without a URL, makes buildNetParam return null, so nothing is sent.
     */
    @Keep2
    @JvmStatic
    fun handleCallback(apiCallbackInfo: ConfigServiceProvider.ApiCallbackInfo?) {
        val param: NetParam? = buildNetParam(apiCallbackInfo)
        param ?: return
        BizServerConfigBiz.sendRequest(param)
    }

    private fun buildNetParam(apiCallbackInfo: ConfigServiceProvider.ApiCallbackInfo?): NetParam? {
        if (TextUtil.isEmpty(apiCallbackInfo?.callbackUrl)) {
            return null
        }
        val netParamBuilder = NetParam.Builder()
        netParamBuilder.setBaseUrl(apiCallbackInfo?.callbackUrl)

        // The callback's own map is updated in place. Only keys the server already listed are
        // filled, and whatever values it sent for them are replaced.
        apiCallbackInfo?.callbackParam?.let {
            val callbackParams = it
            if (callbackParams.containsKey(EXTRA_PARAM_CITY_ID)) {
                callbackParams[EXTRA_PARAM_CITY_ID] = LocationHolder.location.cityId
            }


            // Latitude and longitude are replaced only as a pair. If just one key is present, it
            // keeps the server's value.
            if (callbackParams.containsKey(EXTRA_PARAM_LAT) && callbackParams.containsKey(EXTRA_PARAM_LNG)) {
                callbackParams[EXTRA_PARAM_LAT] = LocationHolder.location.lat
                callbackParams[EXTRA_PARAM_LNG] = LocationHolder.location.lng
            }
            netParamBuilder.addParams(callbackParams)
        }
        // When callbackParam is null, the request carries only the base URL.
        return netParamBuilder.build()

    }
}
