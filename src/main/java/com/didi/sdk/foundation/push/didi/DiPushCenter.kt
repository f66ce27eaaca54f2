/*
 * Keeps the app's push channel in one place: it registers incoming-data listeners with
 * PushRecvDataManager, sends outgoing messages through TPushManager, and starts or stops the
 * connection service as the login state changes. initialize must run first, because it creates the
 * connection response listener and registers every listener, and it also subscribes to login
 * changes that later drive connectPush or stopConnection and closeConnection. Before sending, the
 * send methods add the current city to BinaryMsg payloads when a non-negative city id is known.
 * Each send returns the 8-byte sequence id filled in by TPushManager as a non-negative BigInteger.
 * State listeners share one concurrent set that notifyConnectionChanged fans out to.
 */
package com.didi.sdk.foundation.push.didi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArraySet
import pushapi.ConnectionStateListener
import pushapi.DmcReceiver
import pushapi.PushReceiver
import serviceannotation.ServiceInterface
import serviceloader.ServiceLoaderUtil

/**
 * Registered as a login listener in initialize, so connection start and stop follow
 * onLoginStateChanged.
 */
object DiPushCenter : LoginApi.LoginStateListener {

    private const val TAG = "PushCenter -> "
    /**
     * A copy-on-write set lets notifyConnectionChanged iterate while listeners are added or
     * removed, and adding the same listener twice has no effect.
     */
    private val onStartPushListeners = CopyOnWriteArraySet<ConnectionStateListener>()
    /**
     * Loaded once when the object is first touched. When it is null, registerListener adds
     * listeners unchanged instead of passing them through intercept.
     */
    private val PUSH_HANDLER: PushHandler? = ServiceLoaderUtil.load(PushHandler::class.java).get()

    /**
     * Holds only the application context from initialize. It stays null until then, so
     * addConnectionRspListener skips it if registerAllListeners ran earlier.
     */
    @SuppressLint("StaticFieldLeak")
    private var connectionListener: PushConnStateListener? = null
    /**
     * Created lazily on first use, and the same instance is then shared by registration,
     * unregistration and addPushReceiver.
     */
    private val commonPushListener by lazy { CommonDiPushListenerInner() }
    private val commonPushListenerHh by lazy { HhCommonDiPushListenerInner() }
    private val dmcPushListener by lazy { DmcDiPushListenerInner() }
    private val dmcPushListenerHh by lazy { HhDmcDiPushListenerInner() }

    @ServiceInterface
    interface PushHandler {
        /**
         * Whatever this returns is the object actually added to PushRecvDataManager in
         * registerListener.
         */
        fun intercept(listener: AbsPushRcvDataListener): AbsPushRcvDataListener
        fun onRemoved(listener: AbsPushRcvDataListener)
    }

    /**
     * connectionListener must be assigned before registerAllListeners runs, because that method
     * hands it to TPushManager.
     */
    fun initialize(context: Context) {
        connectionListener = PushConnStateListener(context.applicationContext)
        SpiDepsApi.addLoginListener(this)
        PushLog.setLevel(if (SpiDepsApi.isDebug()) 3 else 8)
        // 添加监听DiPush广播
        registerAllListeners()
    }

    fun connectPush() {
        startPush(false)
    }

    /**
     * didi push 中的 listeners
     * see [com.didi.sdk.dpush.PushRecvDataManager]
     */
    private fun registerAllListeners() {
        registerListener(commonPushListener)
        registerListener(commonPushListenerHh)
        registerListener(dmcPushListener)
        registerListener(dmcPushListenerHh)
        // Service-loaded DiPushListener entries are registered only if they also extend
        // AbsPushRcvDataListener. Any other entry is skipped without a log line.
        ServiceLoaderUtil.load(DiPushListener::class.java).forEach { diPushListener ->
            if (diPushListener is AbsPushRcvDataListener) {
                ApiLogger.logger().info(TAG, "添加DiPush监听（静态注册）：${diPushListener.javaClass.name}")
                registerListener(diPushListener)
            }
        }
        ServiceLoaderUtil.load(AbsPushRcvDataListener::class.java).forEach { diPushListener ->
            registerListener(diPushListener)
        }

        // 添加监听tpush回调
        addConnectionRspListener(connectionListener)

        // 添加监听长连接状态（上下线）
        ServiceLoaderUtil.load(ConnectionStateListener::class.java).forEach { stateListener ->
            addStateListener(stateListener)
        }
    }

    /**
     * 取消监听DiPush广播
     */
    private fun unregisterAllListeners() {
        unregisterListener(commonPushListener)
        unregisterListener(commonPushListenerHh)
        unregisterListener(dmcPushListener)
        unregisterListener(dmcPushListenerHh)
        // Reloads the same service entries as registration and removes each instance as loaded.
        ServiceLoaderUtil.load(DiPushListener::class.java).forEach { diPushListener ->
            if (diPushListener is AbsPushRcvDataListener) {
                ApiLogger.logger().info(TAG, "移除DiPush监听（静态注册）：${diPushListener.javaClass.name}")
                unregisterListener(diPushListener)
            }
        }
        ServiceLoaderUtil.load(AbsPushRcvDataListener::class.java).forEach { diPushListener ->
            unregisterListener(diPushListener)
        }
        removeConnectionRspListener(connectionListener)
        ServiceLoaderUtil.load(ConnectionStateListener::class.java).forEach { stateListener ->
            removeStateListener(stateListener)
        }
    }

    @JvmStatic
    fun sendRawBytes(msgType: Int, bytes: ByteArray?): BigInteger? {
        var sendMsg = bytes
        val cityId = SpiDepsApi.cityId()
        if (cityId >= 0) {
            val binaryMsg: BinaryMsg? = try {
                Wire().parseFrom(bytes, BinaryMsg::class.java)
            } catch (e: Exception) {
                null
            }
            binaryMsg?.let {
                sendMsg = BinaryMsg.Builder().type(it.type).payload(it.payload).city_id(cityId.toLong()).location_country(SpiDepsApi.locationCountry()).location_cityid(cityId.toString()).build().toByteArray()
            }
        }

        // sendRaw fills this 8-byte buffer with the sequence id. BigInteger with signum 1 reads
        // the converted bytes as unsigned, so a set high bit still gives a positive number.
        val seqID = ByteArray(8)
        TPushManager.getInstance().sendRaw(msgType, sendMsg, seqID)
        return BigInteger(1, SpiDepsApi.convertBytes(seqID))
    }

    @JvmStatic
    fun sendBinaryMsg(type: Int, msg: BinaryMsg): BigInteger {
        val seqID = ByteArray(8)
        val built: BinaryMsg
        val cityId = msg.city_id
        // A city is filled in only when the message has none or carries the default. An explicit
        // city id is sent as it is.
        if (cityId == null || BinaryMsg.DEFAULT_CITY_ID == cityId) {
            val curCityId = SpiDepsApi.cityId()
            // 大于-1 则代表拿到城市id
            if (curCityId >= 0) {
                built = BinaryMsg.Builder(msg).city_id(curCityId.toLong()).location_country(SpiDepsApi.locationCountry()).location_cityid(curCityId.toString()).build()
                TPushManager.getInstance().sendRaw(type, built.toByteArray(), seqID)
                return BigInteger(1, SpiDepsApi.convertBytes(seqID))
            }
        }
        TPushManager.getInstance().sendRaw(type, msg.toByteArray(), seqID)
        return BigInteger(1, SpiDepsApi.convertBytes(seqID))
    }

    @JvmStatic
    fun sendMessage(type: Int, msg: Message): BigInteger {
        // BinaryMsg is routed through sendBinaryMsg so it gets the city stamping. Other Wire
        // messages are serialized and sent unchanged.
        if (msg is BinaryMsg) {
            return sendBinaryMsg(type, msg)
        }
        val seqID = ByteArray(8)
        TPushManager.getInstance().sendRaw(type, msg.toByteArray(), seqID)
        return BigInteger(1, SpiDepsApi.convertBytes(seqID))
    }

    /**
     * 发送请求
     */
    @JvmStatic
    fun sendMessageByType(type: MsgType, msg: Message) = sendMessage(type.value, msg)

    /**
     * 注册消息监听器
     */
    private fun registerListener(listener: AbsPushRcvDataListener?) {
        // Registers the handler's replacement when a handler exists, otherwise the listener
        // itself.
        listener?.let { l ->
            PushRecvDataManager.getInstance().addListener(PUSH_HANDLER?.intercept(l) ?: l)
        }
    }

    /**
     * 解除注册消息监听器
     */
    private fun unregisterListener(listener: AbsPushRcvDataListener?) {
        listener?.let {
            PushRecvDataManager.getInstance().removeListener(it)
        }
    }

    /**
     * 添加DiPush监听
     */
    fun addPushReceiver(listener: PushReceiver?) {
        // The same receiver is attached to both common listeners, so it receives data from either
        // one.
        listener?.let {
            commonPushListener.addListener(it)
            commonPushListenerHh.addListener(it)
        }
    }

    /**
     * 移除DiPush监听
     */
    fun removePushReceiver(listener: PushReceiver?) {
        listener?.let {
            commonPushListener.removeListener(it)
            commonPushListenerHh.removeListener(it)
        }
    }

    /**
     * 添加DmcPush监听
     */
    fun addDmcReceiver(listener: DmcReceiver<*>?) {
        // As with addPushReceiver, the receiver goes to both dmc listeners.
        listener?.let {
            dmcPushListener.addListener(it)
            dmcPushListenerHh.addListener(it)
        }
    }

    /**
     * 移除DmcPush监听
     */
    fun removeDmcReceiver(listener: DmcReceiver<*>?) {
        listener?.let {
            dmcPushListener.removeListener(it)
            dmcPushListenerHh.removeListener(it)
        }
    }

    fun addDynamicListener(listener: AbsPushRcvDataListener?) {
        listener?.let { ApiLogger.logger().info(TAG, "添加DiPush监听（动态注册）：${it.javaClass.name}") }
        registerListener(listener)
    }

    fun removeDynamicListener(listener: AbsPushRcvDataListener?) {
        listener?.let { ApiLogger.logger().info(TAG, "移除DiPush监听（动态注册）：${it.javaClass.name}") }
        unregisterListener(listener)
    }

    /**
     * 开始PUSH链接
     */
    fun startPush(isOffline: Boolean) {
        // While logged out nothing starts. A later login reaches here again through
        // onLoginStateChanged and connectPush.
        if (!SpiDepsApi.isLoggedIn()) {
            SpiDepsApi.log(TAG, " startPush cancelled. (logout)")
            return
        }
        // An already-connected channel is left alone, so repeated calls do not restart the
        // service.
        val connected = isConnected()
        SpiDepsApi.log(TAG, " startPush. connected = $connected")
        if (!connected) {
            // 启动失败时以非离线方式重试，重试异常忽略
            runCatching { PushConnService.start(isOffline) }.onFailure { runCatching { PushConnService.start(false) } }
        }
    }

    /**
     * 暂停链接
     */
    fun pauseConnection() {
        PushConnService.pause()
    }

    /**
     * 停止连接
     */
    fun stopConnection() {
        PushConnService.stop()
    }

    fun closeConnection() {
        PushConnService.close()
    }

    fun isConnected(): Boolean {
        return TPushManager.getInstance().isConnected
    }

    fun notifyConnectionChanged(isOffline: Boolean) {
        // Passes isOffline to each state listener currently in the set.
        onStartPushListeners.forEach { listener ->
            listener.onConnectionChanged(isOffline)
        }
    }

    /**
     * 添加TPush连接监听
     */
    fun addConnectionRspListener(listener: IConnectionRspListener?) {
        listener?.let { TPushManager.getInstance().addConnectionRspListener(it) }
    }

    fun removeConnectionRspListener(listener: IConnectionRspListener?) {
        listener?.let { TPushManager.getInstance().removeConnectionRspListener(it) }
    }

    /**
     * 添加监听长连接状态（上下线）
     */
    fun addStateListener(listener: ConnectionStateListener?): Any = listener?.let { onStartPushListeners.add(it) } ?: Unit

    /**
     * Returns the Boolean from Set.remove, or Unit when listener is null.
     */
    fun removeStateListener(listener: ConnectionStateListener?): Any = listener?.let { onStartPushListeners.remove(it) } ?: Unit

    fun forceReconnect() {
        PushConnService.forceReconnect()
    }

    /**
     * Yields null without sending when receiver is null.
     */
    fun sendLinkOnlineAction(receiver: BroadcastReceiver?) = receiver?.let {
        BroadcastUtil.sendAction(it, "action_link_state_online")
    }

    fun sendLinkOfflineAction(receiver: BroadcastReceiver?) = receiver?.let {
        BroadcastUtil.sendAction(it, "action_link_state_offline")
    }

    /**
     * The login listener is removed first, so a login change during teardown cannot call
     * connectPush again. Listeners are then unregistered and the connection is stopped.
     */
    fun destroy() {
        SpiDepsApi.removeLoginListener(this)
        unregisterAllListeners()
        stopConnection()
    }

    /**
     * Login calls startPush(false) through connectPush. Logout calls stop before close on
     * PushConnService.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            connectPush()
        } else {
            stopConnection()
            closeConnection()
        }
    }
}
