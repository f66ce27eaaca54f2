/*
 * Reuses all of CommonDiPushListenerInner's handling and changes only the accepted push type to
 * the HH common one.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType

/**
 * HH 通用推送消息监听：与 [CommonDiPushListenerInner] 相同，只收 HH 的消息类型。
 */
internal class HhCommonDiPushListenerInner : CommonDiPushListenerInner() {
    override fun pushMessageType() = PushMessageType.kPushMessageTypeHhCommonMsgReq
}
