/*
 * Decodes long-connection frames in two steps, first as a PushMsg and then its payload as the
 * subclass's message class, and calls onMessage only for frames of the chosen MsgType and PushMsg
 * type. Decoding errors are logged under the subclass's name and the frame is dropped.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.protobuf.PushMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * 长连接消息监听：[msgType] 的帧是 PushMsg，其 type 为 [pushMessageType] 时，payload 按 [msgClass] 解析后交给 [onMessage]。
 */
abstract class AbsNormalDiPushListener<T : Message> : AbsPushRcvDataListener() {

    abstract fun pushMessageType(): PushMessageType

    abstract fun msgType(): MsgType

    abstract fun msgClass(): Class<T>

    abstract fun onMessage(wire: Wire, msg: T)

    override fun onReceive(msgType: Int, data: ByteArray?) {
        if (msgType != msgType().value || data == null) return
        val msg = runCatching {
            val pushMsg = wire.parseFrom(data, PushMsg::class.java)
            // runCatching is inline, so this return leaves onReceive itself; a missing type reads
            // as -1, which matches no push type.
            if (Wire.get(pushMsg.type, -1) != pushMessageType().value) return
            // A missing payload is parsed as empty bytes, giving a message with every field unset.
            wire.parseFrom(pushMsg.payload?.toByteArray() ?: ByteArray(0), msgClass())
        }.getOrElse {
            SpiDepsApi.logWarn(javaClass.simpleName, "bad push msg: $it")
            return
        }
        onMessage(wire, msg)
    }

    companion object {
        /**
         * One Wire instance shared by every listener.
         */
        private val wire = Wire()
    }
}
