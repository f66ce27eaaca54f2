/*
 * register and unregister change the receiver set, and dispatch calls each receiver in turn,
 * synchronously.
 */
package homemsg

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 首页消息分发：推送来的 [HomeMsg] 交给每个已注册的接收者（在推送线程上）。
 */
object HomeMsgDispatcher {

    fun interface Receiver {
        fun onHomeMsg(msg: HomeMsg)
    }

    /**
     * The set is copy-on-write, so registering or removing during a dispatch does not disturb it.
     * A receiver added twice is held once.
     */
    private val receivers = CopyOnWriteArraySet<Receiver>()

    @JvmStatic
    fun register(receiver: Receiver) {
        receivers.add(receiver)
    }

    @JvmStatic
    fun unregister(receiver: Receiver) {
        receivers.remove(receiver)
    }

    @JvmStatic
    fun dispatch(msg: HomeMsg) {
        // A receiver that throws stops the rest from hearing this message.
        receivers.forEach { it.onHomeMsg(msg) }
    }
}
