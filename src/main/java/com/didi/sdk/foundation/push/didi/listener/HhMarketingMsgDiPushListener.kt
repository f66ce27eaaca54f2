/*
 * Receives marketing push messages through the base listener, turns their text into a JSONObject
 * and passes it to handleData for subclasses to override.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.squareup.wire.Wire
import org.json.JSONException
import org.json.JSONObject

/**
 * HH 营销消息监听：recommond_msg 是 JSON 对象，交给 [handleData]；不是 JSON 对象时只记日志。
 */
open class HhMarketingMsgDiPushListener : AbsNormalDiPushListener<CommonMsgReq>(), DiPushListener {

    override fun pushMessageType() = PushMessageType.kPushMessageTypeMarketingMsgReq

    override fun msgType() = MsgType.kMsgTypeAppPushMessageReq

    override fun msgClass() = CommonMsgReq::class.java

    override fun onMessage(wire: Wire, msg: CommonMsgReq) {
        val data = try {
            // A null text is read as empty, which JSONObject rejects, so it is logged and dropped
            // like any text that is not a JSON object.
            JSONObject(Wire.get(msg.recommond_msg, ""))
        } catch (e: JSONException) {
            SpiDepsApi.logWarn("MarketingPushMsgReceiver", "bad marketing msg: $e")
            return
        }
        handleData(data)
    }

    /**
     * Does nothing here; onMessage never passes null.
     */
    open fun handleData(data: JSONObject?) {
    }
}
