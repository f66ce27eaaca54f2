/*
 * Listens for app push messages and reports each one's arrival to a message-monitor endpoint. It
 * is registered through SpiImpl as a PushReceiveListener, and its key is built from the same
 * message type that onReceive checks. The raw payload is decoded with Wire into PushMsg. Its p_id,
 * a state value and the push client token, plus any session parameters from
 * PushFlavorConfig.addPushParams, are sent as a GET request.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.squareup.wire.Wire
import spi.SpiImpl

@SpiImpl(PushReceiveListener::class)
class MsgGateUpload : PushReceiveListener<ByteArrayPushResponse>, PushKey {

    companion object {
        private const val MSG_ARRIVED_PASS = 3
        /**
         * A single lazily created Wire instance is shared by all MsgGateUpload instances.
         */
        private val sWire by lazy { Wire() }
    }

    override fun generateKey(): Long {
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }

    override fun onReceive(response: ByteArrayPushResponse) {
        if (response.msgType == MsgType.kMsgTypeAppPushMessageReq.value) {
            // A payload that fails to parse becomes null, and that message is skipped without
            // reporting.
            val pushMsg = runCatching {
                sWire.parseFrom(response.originData, PushMsg::class.java)
            }.getOrNull()

            // Messages without a p_id are not reported.
            pushMsg?.takeIf { it.p_id != null }?.let {
                reportArrived(it.p_id.toString())
            }
        }
    }

    private fun reportArrived(pid: String) {
        // No callback is given, so the result of the report is ignored.
        NetRequestManager.getInstance().sendRequest<Any>(NetParam.Builder()
            .setRequestType(NetRequestType.GET)
            .setBaseUrl(NetRequestManager.normalizeUrl(SpiDepsApi.getMsgMonitorHost()))
            .setPath("/server/msgmonitor/update")
            .addParams(PushFlavorConfig.addPushParams(mutableMapOf(
                "p_id" to pid,
                "state" to MSG_ARRIVED_PASS,
                "token" to PushClient.getClient().option.getToken()
            )))
            .build(), null)
    }

}
