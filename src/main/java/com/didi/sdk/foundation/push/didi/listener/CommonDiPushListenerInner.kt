/*
 * Receives common push messages and passes each message's content to every registered PushListener
 * whose type() matches the message's recommend type. Listeners loaded through SpiLoader are added
 * from a task handed to Schedulers.execute in init, and others can be added or removed at runtime.
 * Both paths write to one insertion-ordered set guarded by the instance lock. A message that
 * arrives before static loading has finished may find no listener.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.tools.utils.Schedulers
import com.squareup.wire.Wire
import pushlistener.PushListener
import spi.SpiLoader

/**
 * 通用推送消息监听器，按 msgType 将消息分发给已注册的 listener。
 */
internal open class CommonDiPushListenerInner :
    AbsNormalDiPushListener<CommonMsgReq>() {
    companion object {
        private const val TAG = "CommonPushMsgReceiver"
    }

    /**
     * Dispatch follows registration order, and a listener added twice is kept once, by its equals.
     */
    private val _listeners: MutableSet<PushListener> = LinkedHashSet()

    init {
        // 加载静态注册的监听
        Schedulers.execute {
            addStaticListeners(SpiLoader.load(PushListener::class.java))
        }
    }

    override fun pushMessageType() = PushMessageType.kPushMessageTypeCommonMsgReq

    override fun msgType() = MsgType.kMsgTypeAppPushMessageReq

    override fun msgClass() = CommonMsgReq::class.java

    override fun onMessage(wire: Wire, msg: CommonMsgReq) {
        // A null recommond_type falls back to the default type, and a null recommond_msg falls
        // back to an empty string.
        Wire.get(msg.recommond_type, CommonMsgReq.DEFAULT_RECOMMOND_TYPE)?.let {
            dispatchMessage(it, Wire.get(msg.recommond_msg, ""))
        }
    }

    @Synchronized
    fun addListener(listener: PushListener) {
        ApiLogger.getLogger().info(TAG, "添加CommonDiPush监听（动态注册）：${listener.javaClass.name}")
        _listeners.add(listener)
    }

    /**
     * Holding the lock for the whole loop keeps a dispatch from seeing half a batch; addListener
     * re-enters the same monitor.
     */
    @Synchronized
    fun addListeners(listeners: Iterable<PushListener>) {
        listeners.forEach {
            addListener(it)
        }
    }

    @Synchronized
    private fun addStaticListener(listener: PushListener) {
        ApiLogger.getLogger().info(TAG, "添加CommonDiPush监听（静态注册）：${listener.javaClass.name}")
        _listeners.add(listener)
    }

    @Synchronized
    private fun addStaticListeners(listeners: Iterable<PushListener>) {
        listeners.forEach {
            addStaticListener(it)
        }
    }

    @Synchronized
    fun removeListener(listener: PushListener) {
        ApiLogger.getLogger().info(TAG, "移除CommonDiPush监听（动态注册）：${listener.javaClass.name}")
        // Removing a listener that is not registered leaves the set unchanged.
        _listeners.remove(listener)
    }

    private fun dispatchMessage(msgType: Int, msgContent: String?) {
        // Listeners are filtered into a copy under the lock and called outside it, so an onMessage
        // that adds or removes listeners does not disturb this loop.
        val listenerList = synchronized(this) { _listeners.filter { it.type() == msgType } }
        if (listenerList.isNotEmpty()) {
            SpiDepsApi.logInfo(TAG, "common push msg: $msgType $msgContent")
            for (listener in listenerList) {
                listener.onMessage(msgContent)
            }
        } else {
            SpiDepsApi.logWarn(TAG, "No listener was found for common msg: $msgType")
        }
    }
}
