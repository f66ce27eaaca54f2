package com.peltelin.driver.order_serving.carpool.util

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam

/**
 * Shows an order's intercept dialog when the in-trip screen opens.
 */
class ServingInterceptUtil {

    /** False without a screen or a dialog to show. */
    fun intercept(context: FragmentActivity?, data: InterceptModel?): Boolean {
        if (context == null || data?.currentData == null) {
            return false
        }
        return OnlineStateBusinessService.getInstance().showIntercept(InterceptParam.Builder().build(data))
    }

    companion object {
        @JvmField
        val instance = ServingInterceptUtil()
    }
}
