/*
 * Posts the order id to the dDrunkReminder path and hands the parsed DrunkWakeInfo result to the
 * caller's callback. The request is built and sent entirely inside the block given to
 * Schedulers.execute, so nothing is returned and results reach the caller only through the
 * callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.ApiEnvironment
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.Schedulers

class DrunkWakeBiz {
    companion object {
        fun requestDrunkWakeInfo(
            orderId: String,
            callback: NetRequestCallback<DrunkWakeInfo>
        ) {
            Schedulers.execute {
                val params = NetParam.Builder()
                    .setBaseUrl(ApiEnvironment.getInstance().baseUrl)
                    .setPath("dDrunkReminder")
                    .setRequestType(NetRequestType.POST)
                    .addParam("order_id", orderId)
                    .build()
                NetRequestManager.getInstance().sendRequest(params, callback)
            }
        }
    }
}
