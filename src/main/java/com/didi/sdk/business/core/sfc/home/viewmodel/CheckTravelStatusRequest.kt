/*
 * Asks the travel-status endpoint about one travel id and reports the result through the block
 * instead of a return value. Both the reply path and the error path first hide the shared loading
 * indicator, so callers are expected to have shown it.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

suspend fun checkTravelStatusRequest(travelId: String, block: (isSucc: Boolean, status: Int?, errMessage: String?) -> Unit) {
    SFCHomeBiz.checkTravelStatus(travelId, object : NetRequestCallback<CheckTravelStatusResponse> {
        override fun onReceiveResponse(id: String?, response: CheckTravelStatusResponse?) {
            LoadingHelper.getInstance().hideLoading()
            // Success needs a body with errno 0, but status and errmsg are still forwarded when
            // errno is nonzero.
            val success = response != null && response.errno == 0
            block.invoke(success, response?.data?.status, response?.errmsg)
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            LoadingHelper.getInstance().hideLoading()
            block.invoke(false, null, response?.errmsg)
        }
    })
}
