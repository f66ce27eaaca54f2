/*
 * Routes DMC push messages to registered DmcReceivers. The base listener passes in each decoded
 * CommonMsgReq of this push type; onMessage picks every receiver whose target types include the
 * message type, converts the text to that receiver's data type and calls onReceived. The data type
 * comes from reflection over the receiver's class hierarchy.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.google.gson.Gson
import com.squareup.wire.Wire
import dmc.DmcMessage
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArraySet
import push.MsgHandler
import pushapi.DmcReceiver

/**
 * DMC 消息监听：消息类型 recommond_type 在接收者的 getTargetMsgTypes() 中时，
 * 把 recommond_msg（JSON，按接收者的 T 解析；T 为 String 时原文）包成 [DmcMessage] 交给它。
 */
internal open class DmcDiPushListenerInner : AbsNormalDiPushListener<CommonMsgReq>() {

    /**
     * Copy-on-write so receivers can be added or removed while a message is being delivered
     * without disturbing the loop.
     */
    private val receivers = CopyOnWriteArraySet<DmcReceiver<*>>()

    override fun pushMessageType() = PushMessageType.kPushMessageTypeDmcMsgReq

    override fun msgType() = MsgType.kMsgTypeAppPushMessageReq

    override fun msgClass() = CommonMsgReq::class.java

    override fun onMessage(wire: Wire, msg: CommonMsgReq) {
        // An unset type reads as 0.
        val type = Wire.get(msg.recommond_type, CommonMsgReq.DEFAULT_RECOMMOND_TYPE)
        receivers.filter { type in it.getTargetMsgTypes() }.forEach { receiver ->
            val data = runCatching { parse(msg.recommond_msg, dataType(receiver)) }.getOrElse {
                SpiDepsApi.logWarn(TAG, "bad dmc msg $type: $it")
                // return@forEach ends only this receiver's turn, so the other receivers still get
                // the message.
                return@forEach
            }
            @Suppress("UNCHECKED_CAST")
            (receiver as DmcReceiver<Any?>).onReceived(DmcMessage(type, data))
        }
    }

    fun addListener(receiver: DmcReceiver<*>) {
        receivers.add(receiver)
    }

    fun removeListener(receiver: DmcReceiver<*>) {
        receivers.remove(receiver)
    }

    private fun parse(text: String?, type: Type): Any? =
        if (type == String::class.java || text == null) text else gson.fromJson<Any?>(text, type)

    /** The T the receiver's class gives MsgHandler (through DmcReceiver); String if none. */
    private fun dataType(receiver: DmcReceiver<*>): Type {
        // Walks from the receiver's class up through its superclasses, checking only the
        // interfaces each class declares directly.
        var type: Class<*>? = receiver.javaClass
        while (type != null) {
            for (face in type.genericInterfaces) {
                if (face is ParameterizedType && (face.rawType == DmcReceiver::class.java || face.rawType == MsgHandler::class.java)) {
                    val argument = face.actualTypeArguments[0]
                    // A type variable or wildcard argument is skipped; e.g. class R :
                    // DmcReceiver<Order> yields Order, but a generic R<T> : DmcReceiver<T> falls
                    // through to String.
                    if (argument is Class<*> || argument is ParameterizedType) return argument
                }
            }
            type = type.superclass
        }
        return String::class.java
    }

    companion object {
        private const val TAG = "DmcPushMsgReceiver"
        private val gson = Gson()
    }
}
