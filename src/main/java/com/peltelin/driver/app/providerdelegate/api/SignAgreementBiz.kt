/*
 * Sends a sign-agreement request for a scene and document id to the configured base URL. The
 * request is built and passed to the shared network manager on the IO dispatcher.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.BaseUrlConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignAgreementBiz {

    @JvmStatic
    suspend fun requestSignAgreement(scene: String, docId: String, callback: NetRequestCallback<BaseNetResponse>) {
        withContext(Dispatchers.IO) {
            val param = NetParam.Builder()
                    .setPath("dSignAgreement/index")
                    .addParam("scene", scene)
                    .addParam("doc_id", docId)
                    .setBaseUrl(BaseUrlConfig.getInstance().getBaseUrl())
                    .build()
            // The suspend call resumes once sendRequest returns; the response reaches the caller
            // only through callback.
            NetRequestManager.getInstance().sendRequest(param, callback)
        }
    }
}
