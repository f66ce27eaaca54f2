/*
 * Fills in push-channel request parameters and asks the passport server for a push ticket after
 * the connection is kicked off. addPushParams merges the current PushManager session's parameters
 * into a caller's map. addPushOnKickOffError posts the app id and ticket and reports the outcome
 * to a PushConnStateListener.Callback, retrying once on error 50000. The retry counter and retry
 * flag live in the companion object, so every call shares them.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson
import qg.PushManager

class PushFlavorConfig {

    companion object {

        private const val MAX_RETRY = 1
        private const val ERROR_INTERNAL = 50000
        /**
         * Counts the retries made in the current kick-off sequence; it is reset only when a call
         * arrives that is not itself a retry.
         */
        private var mRetry = 0

        // 为 true 时表示本次调用是重试，不清零重试次数
        private var mRetrying = false

        /**
         * 补充推送消息通道的参数
         *
         * @param map 存放需要请求接口的输入参数
         * @return 返回带有新增参数的 [map]
         */
        @JvmStatic
        fun addPushParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            val session = PushManager.getInstance().getSession()
            session?.let {
                val params = it.getInfo()?.getParams()
                // Session parameters are copied only when there are some, and putAll replaces any
                // caller entries that have the same keys.
                params?.takeIf { map -> map.isNotEmpty() }?.let {
                    map.putAll(it)
                }
            }
            // The same map instance that was passed in is returned, now holding the added entries.
            return map
        }

        /**
         * 被踢下线时，向服务器请求推送票据
         *
         * @param callback 和服务器交互的结果回传
         */
        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            // The flag is read and cleared before anything else, so only the call made directly
            // from the retry branch counts as a retry.
            val isRetry = mRetrying
            mRetrying = false
            val session = PushManager.getInstance().getSession()
            // Without a valid session no request is sent and the callback gets -1 at once.
            if (session == null || !session.isValid()) {
                callback?.onError(-1)
                return
            }

            if (!isRetry) {
                mRetry = 0
            }
            val request = NetParam.Builder()
                .setBaseUrl(NetRequestManager.normalizeUrl(SpiDepsApi.getPassportHost()))
                .setPath("/passport/login/v5/pushTicket")
                .addParam(
                    "q",
                    Gson().toJson(
                        mapOf(
                            "appid" to SpiDepsApi.getAppId(),
                            "ticket" to SpiDepsApi.getTicket()
                        )
                    )
                )
                .build()
            NetRequestManager.getInstance().sendRequest(request, object: NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, value: BaseNetResponse) {
                    // With no callback the response is dropped, and an internal error is not
                    // retried either.
                    if (callback == null) {
                        return
                    }

                    when (value.errno) {
                        0 -> callback.onSuccess()
                        ERROR_INTERNAL -> {
                            // With MAX_RETRY = 1, a first 50000 raises mRetry from 0 to 1 and
                            // repeats the request; a second 50000 fails 1 < 1 and passes 50000 to
                            // onError.
                            if (mRetry < MAX_RETRY) {
                                mRetry++
                                mRetrying = true
                                addPushOnKickOffError(callback)
                            } else {
                                callback.onError(value.errno)
                            }
                        }
                        else -> callback.onError(value.errno)
                    }
                }

                // Transport failures report -1 and are never retried.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback?.onError(-1)
                }
            })
        }
    }

}
