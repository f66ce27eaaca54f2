package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType

/**
 * HH DMC 消息监听：与 [DmcDiPushListenerInner] 相同，只收 HH 的消息类型。
 */
internal class HhDmcDiPushListenerInner : DmcDiPushListenerInner() {
    override fun pushMessageType() = PushMessageType.kPushMessageTypeHhDmcMsgReq
}
