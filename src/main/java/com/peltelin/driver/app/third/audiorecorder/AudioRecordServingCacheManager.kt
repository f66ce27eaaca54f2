/*
 * Keeps a per-order cache of voice recording during a trip and of how long recording must go on
 * after the trip ends. Orders in the trip sit in a normal map. When the trip ends, or when the
 * server sends a list, orders move into an extension map, where each entry carries a remaining
 * duration. A main-thread handler counts one-second ticks up to the smallest remaining duration
 * among recordable extended orders; at that point startRecord subtracts the elapsed ticks, drops
 * expired orders, restarts the countdown and broadcasts. Readers see both maps merged through
 * getAllRecordModels, and an empty merged cache ends the trip.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.model.NCheckVoiceRecordResponse
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.model.RecordInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import sg.OrderServingState
import tg.OrderRecord
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

object AudioRecordServingCacheManager {
    const val TAG = "AudioRecordServingCacheManager -> "

    /**
     * The handler acts only on this what code, so removeMessages with it cancels the whole
     * countdown.
     */
    const val WHAT_RECORD_COUNT_DOWN = 1

    // 普通录音时长
    private var prolongedDurationForNormal: Long = 0

    // 预结束录音时长
    private var prolongedDurationForPreFinish: Long = 0

    /**
     * Orders of the running trip keyed by order id, added by init with duration 0; their durations
     * never drive the countdown.
     */
    private val mRecordMap = ConcurrentHashMap<String, ServingRecordCacheModel>()
    /**
     * Orders still recording after the trip, keyed by order id; only these durations are counted
     * down and reduced.
     */
    private var mExtendMap = ConcurrentHashMap<String, ServingRecordCacheModel>()

    // 当前这次倒计时的时长，每次开始倒计时时赋值
    private var mCountDownTime: Long = 0
    // 当前已倒计时的时长
    private var mTempStepTime: Int = 0


    /**
     * 是否开启延长录音配置
     */
    fun isExtendRecordEnabled(): Boolean {
        return ExtendRecordControlApollo.isEnabled()
    }

    /**
     * 订单id是否无效（为空或不在缓存中）
     */
    private fun isOidInvalid(oid: String) = TextUtil.isEmpty(oid)
            || getAllRecordModels().isEmpty()
            || !getAllRecordModels().containsKey(oid)

    /**
     * Runs on the main looper, so the plain counter fields are touched only from main-thread ticks
     * and main-thread callers.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_RECORD_COUNT_DOWN) {
                // The first tick is posted with no delay, so a countdown of 3 reaches step 3 about
                // 2 seconds after it starts.
                mTempStepTime++
                if (mTempStepTime >= mCountDownTime) {
                    AudioRecorderInitHelper.log(TAG + "延长录音结束，时长 = ${mTempStepTime}秒")
                    // Re-entering startRecord subtracts the elapsed steps, removes expired orders
                    // and starts the next, shorter countdown.
                    startRecord("type_count_down_finish")
                } else {
                    // 继续倒计时，1000毫秒检测一次
                    this.sendEmptyMessageDelayed(WHAT_RECORD_COUNT_DOWN, 1000)
                }
            }
        }
    }

    const val ACTION_RECORD_START_BY_CACHE_CHANGE = "action_record_start_by_cache_change"
    const val ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished"

    /**
     * 执行开始录音或更新录音时长操作
     * @param type 操作类型
     */
    fun startRecord(type: String) {
        // RecordTypeFilter decides which trigger types are ignored before any cache change.
        if (RecordTypeFilter.shouldSkip(type)) return

        AudioRecorderInitHelper.log(TAG + "startRecord type： $type")

        // Elapsed time must be settled before the minimum is recomputed, or the next countdown
        // would restart from the old durations.
        updateCacheDuration()
        // With no cached order left, the trip is ended instead, and the start broadcast is not
        // sent.
        if (getAllRecordModels().isEmpty()) {
            onTravelEnd()
            return
        }
        startCountDownByDelay()
        BroadcastUtil.sendBroadcast(ACTION_RECORD_START_BY_CACHE_CHANGE)
    }

    /**
     * 行程结束，普通录音缓存移入延长录音缓存并开始倒计时
     */
    fun onTravelEnd() {
        AudioRecorderInitHelper.log(TAG + "onTravelEnd")
        if (isExtendRecordEnabled()) {
            // Order ids present in both maps keep the normal-map entry, because putAll overwrites
            // it.
            mergeRecordIntoExtend()
        }
        // This returns early after cancelling ticks when startRecord has already reset the step
        // counter.
        updateCacheDuration()
        startCountDownByDelay()
        BroadcastUtil.sendBroadcast(ACTION_ORDER_SERVING_ACTIVITY_FINISHED)
    }

    /**
     * 进入行程中，初始化缓存数据
     */
    fun init(orderList: ArrayList<NOrderInfo>?) {
        AudioRecorderInitHelper.log("${TAG}init")
        if (isExtendRecordEnabled()) {
            // With extension on, non-tailwind extended orders from an earlier trip survive into
            // the new one.
            clearRecordCache()
            clearTailwindRecordCache()
        } else {
            clearTotalRecordCache()
        }
        if (orderList.isNullOrEmpty()) return
        for (tempOrder in orderList) {
            // 订单预结束
            if (tempOrder.isPreFinished) {
                // A pre-finished order wipes every extended order, including those put back
                // earlier in this loop, and stops the countdown.
                clearExtendRecordCache()
            }
            if (tempOrder.mOrderId == null || TextUtil.isEmpty(tempOrder.mOrderId)) continue
            try {
                val tempGson = Gson()
                // A Gson round trip gives the cache its own copy, so later changes to the caller's
                // order do not reach it; on failure the original object is stored.
                val copyOrder = tempGson.fromJson(tempGson.toJson(tempOrder), NOrderInfo::class.java)
                mRecordMap[tempOrder.mOrderId] = ServingRecordCacheModel(copyOrder, 0L)
            } catch (e: Exception) {
                AudioRecorderInitHelper.log(TAG + "NOrderInfo copy exception, errMessage = ${e.message}")
                mRecordMap[tempOrder.mOrderId] = ServingRecordCacheModel(tempOrder, 0L)
            }

            AudioRecorderInitHelper.log(TAG + "进入行程中的订单 order_list =" + tempOrder.mOrderId + "是否可录音" + tempOrder.isRecordable)
        }

        // Recording only restarts while an order is being served; otherwise the cache is just
        // filled.
        if (OrderServingState.getInstance().isOrderServing()) {
            startRecord("type_record_cache_init")
        }
    }

    /**
     * 行程结束，普通录音数据需要移动到延长录音缓存
     */
    fun mergeRecordIntoExtend() {
        mExtendMap.putAll(mRecordMap)
        mRecordMap.clear()
    }


    /**
     * 清除普通录音缓存
     */
    fun clearRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearRecordCache")
        mRecordMap.clear()
    }

    /**
     * 移除延长录音缓存中 isTailwind 的订单
     */
    fun clearTailwindRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearTailwindRecordCache")
        val removeItems: MutableMap<String, ServingRecordCacheModel> = LinkedHashMap()
        // Keys are collected first and removed afterwards rather than during the loop.
        for ((key, value) in mExtendMap) {
            if (value.record.isTailwind) {
                removeItems[key] = value
            }
        }
        mExtendMap.keys.removeAll(removeItems.keys)
    }

    /**
     * 清除延长录音数据
     */
    fun clearExtendRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearExtendRecordCache")
        mExtendMap.clear()
        // Cancelling pending ticks and zeroing both counters keeps a stale countdown from
        // subtracting time from the new entries.
        mHandler.removeMessages(WHAT_RECORD_COUNT_DOWN)
        mCountDownTime = 0
        mTempStepTime = 0
    }

    /**
     * 清除全部录音缓存
     */
    fun clearTotalRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearTotalRecordCache")
        clearRecordCache()
        clearExtendRecordCache()
    }

    /**
     * 以最小的延长录音时长开始倒计时
     */
    private fun startCountDownByDelay() {
        // 进行计时
        mCountDownTime = getMinRecordDuration()
        // Steps restart at zero, so updateCacheDuration subtracts only time counted since this
        // start.
        mTempStepTime = 0
        AudioRecorderInitHelper.log(TAG + "startCountDownByDelay：time = $mCountDownTime")
        // A minimum of 0, meaning no recordable extended order with time left, posts no tick and
        // leaves the countdown idle.
        if (mCountDownTime > 0) {
            mHandler.sendEmptyMessage(WHAT_RECORD_COUNT_DOWN)
        }
    }

    /**
     * 获取延长录音的所有订单,及时更新，不进行拷贝
     */
    fun getRelatedTravelOrderIds(): ConcurrentHashMap<String, ServingRecordCacheModel> {
        AudioRecorderInitHelper.log(TAG + "getRelatedTravelOrderIds = ${mExtendMap.size}")
        // This returns the live map, so callers see and can change later updates.
        return mExtendMap
    }

    /**
     * 根据接口返回的延长录音数据重建延长录音缓存
     */
    fun updateExtendRecordList(orderList: java.util.ArrayList<NCheckVoiceRecordResponse.Data.RecordData>?) {
        // The old extension cache is dropped even when the new list is empty or a record lock
        // makes the method return early.
        clearExtendRecordCache()
        if (orderList.isNullOrEmpty()) return
        if (OrderCache.getInstance().hasRecordLock()) return

        for (tempData in orderList) {
            if (tempData.orderId == null || TextUtil.isEmpty(tempData.orderId)) continue
            // Orders with a null, zero or negative extension time are left out.
            if (tempData.voiceRecordExtensionTime != null && tempData.voiceRecordExtensionTime!!.toInt() > 0) {
                AudioRecorderInitHelper.log(TAG + "当前延长录音的订单 order_list =" + tempData.orderId)
                val newInfo = NOrderInfo()
                newInfo.mOrderId = tempData.orderId
                newInfo.baseProductId = tempData.baseProductId
                newInfo.mRecordInfo = RecordInfo(1)

                mExtendMap[tempData.orderId] =
                    ServingRecordCacheModel(newInfo, tempData.voiceRecordExtensionTime!!.toInt().toLong())
            }
        }
        // startRecord finds the step counter at zero here and starts counting from the new
        // durations.
        startRecord("type_extend_record_duration_change")
    }

    /**
     * 刷新延长录音时长，原倒计时动作先移除，扣除已倒计时的时长，到期的订单从缓存中删除
     */
    private fun updateCacheDuration() {
        AudioRecorderInitHelper.log(TAG + "updateCacheDuration mTempStepTime = $mTempStepTime")
        // Removing the pending tick first stops it from adding a step while durations are being
        // rewritten.
        mHandler.removeMessages(WHAT_RECORD_COUNT_DOWN)
        if (mTempStepTime <= 0) {
            return
        }

        // Example: durations 30 and 50 after 30 steps become deleted and 20; entries already at 0
        // or below are skipped.
        for (tempModel in mExtendMap.values) {
            if (tempModel.duration <= 0) {
                continue
            }
            AudioRecorderInitHelper.log(TAG + "updateCacheDuration 更改延长前" + tempModel.record.mOrderId + "时间" + tempModel.duration)
            val tempTime = tempModel.duration - mTempStepTime
            if (tempTime > 0) {
                // The remaining time, duration minus elapsed steps, is what gets passed to
                // reduceDuration.
                tempModel.reduceDuration(tempModel.duration - mTempStepTime)
                AudioRecorderInitHelper.log(TAG + "updateCacheDuration 更改延长后" + tempModel.record.mOrderId + "时间" + tempModel.duration)
            } else {
                // deleteOrder removes the id from both maps and checks it against a fresh merged
                // snapshot.
                deleteOrder(tempModel.record.mOrderId)
            }
        }
        // Steps are reset so the same elapsed time is never subtracted twice.
        mTempStepTime = 0
    }

    /**
     * 获取延长录音缓存中可录音订单的最小延长时长
     */
    fun getMinRecordDuration(): Long {
        if (!hasValidRecordOrder()) {
            return 0
        }
        // The recordable check covers both maps, but only extended orders with time left can give
        // the minimum.
        val needModelList = mExtendMap.values.filter { it.record.isRecordable && it.duration > 0 }
        return needModelList.minByOrNull { it.duration }?.duration ?: 0L
    }

    /**
     * 不在服务中且第一个订单不是 isTailwind 时，清除全部缓存并结束行程
     */
    fun handleOnlineEndOffCache() {
        AudioRecorderInitHelper.log(TAG + "handleOnlineEndOffCache")
        if (OrderServingState.getInstance().isOrderServing()) {
            return
        }
        // A null first order, meaning an empty cache, leaves everything untouched; "first" follows
        // ConcurrentHashMap iteration order, not insertion order.
        val isTailwind = getFirstRecordOrder()?.isTailwind ?: return
        if (isTailwind) {
            return
        }
        // After clearing, onTravelEnd finds nothing to count down and only sends the trip-finished
        // broadcast.
        clearTotalRecordCache()
        onTravelEnd()
    }

    /**
     * 返回可录音的订单列表
     */
    fun getValidOrderIdList(): MutableList<String>? {
        // Returns null rather than an empty list, so a returned list always holds at least one id.
        if (!hasValidRecordOrder()) {
            return null
        }
        val orderList = ArrayList<String>()
        for (tempModel in getAllRecordModels().values) {
            if (tempModel.record.isRecordable) {
                orderList.add(tempModel.record.mOrderId)
            }
        }
        return orderList
    }

    /**
     * 删除指定订单录音缓存数据
     */
    private fun deleteOrder(oid: String) {
        // An id unknown to both maps is ignored.
        if (isOidInvalid(oid)) {
            return
        }
        AudioRecorderInitHelper.log(TAG + "delete： oid = $oid")
        mExtendMap.remove(oid)
        mRecordMap.remove(oid)
    }

    /**
     * 订单录音标记变化时更新缓存，标记有变化则重新开始录音
     */
    fun updateRecordOrderCache(oid: String, orderInfo: NOrderInfo) {
        AudioRecorderInitHelper.log(TAG + "updateRecordOrderCache：oid = $oid" + ", record_flag = " + orderInfo.mRecordInfo?.flag)
        if (isOidInvalid(oid)) {
            return
        }

        // The merged copy holds the same model objects as the maps, so changes to the model apply
        // to the cache.
        val oldOrder = getAllRecordModels()[oid]
        if (oldOrder != null) {
            // A restart happens only when updateRecordFlag reports that the flag changed.
            if (oldOrder.updateRecordFlag(orderInfo)) {
                startRecord("type_record_flag_change")
            }
        }
    }

    // 更新指定订单的延长录音时长
    fun initRecordCacheDelayDuration(oid: String, duration: Long, isOrderPreFinished: Boolean = false) {
        AudioRecorderInitHelper.log(TAG + "initRecordCacheDelayDuration：oid = $oid, duration = $duration, isOrderPreFinished = $isOrderPreFinished")
        if (isOidInvalid(oid)) {
            return
        }

        val oldOrderModel = getAllRecordModels()[oid]
        if (oldOrderModel != null) {
            // Elapsed time is settled first, so the duration set below is not shortened by time
            // counted before this call.
            updateCacheDuration()
            if (oldOrderModel.record.isTailwind) {
                if (duration > 0) {
                    oldOrderModel.duration = duration
                } else {
                    deleteOrder(oid)
                }
            } else {
                // Non-tailwind orders ignore the passed duration and take one of the two presets
                // from initNoCarpoolRecordDelayDuration.
                oldOrderModel.duration = if (isOrderPreFinished) prolongedDurationForPreFinish else prolongedDurationForNormal
            }
            startRecord("type_record_duration_change")
        }
    }

    /**
     * 初始化行程开始时的普通录音结束时长
     *
     * @param prolongedDurationInMillis 行程中正常录音结束时长
     * @param prolongedDurationInMillisForPreFinished 行程中预结束时长
     */
    fun initNoCarpoolRecordDelayDuration(prolongedDurationInMillis: Long, prolongedDurationInMillisForPreFinished: Long) {
        AudioRecorderInitHelper.log(TAG + "initNoCarpoolRecordDelayDuration normalDuration = $prolongedDurationInMillis, preFinishDuration = $prolongedDurationInMillisForPreFinished")
        // Both presets stay 0 until this is called, so a non-tailwind order set before then ends
        // up with no extension time.
        prolongedDurationForNormal = prolongedDurationInMillis
        prolongedDurationForPreFinish = prolongedDurationInMillisForPreFinished
    }

    /**
     * 可录音订单的id，以逗号分隔
     */
    fun getValidRecordOrderIds(): String {
        if (!hasValidRecordOrder()) {
            return ""
        }

        // The result is comma-joined with no trailing separator, for example two orders give
        // "a,b".
        return getAllRecordModels().values.filter {
            it.record.isRecordable
        }.joinToString(",") { it.record.mOrderId }
    }

    /**
     * 开启延长录音且有延长录音订单时，清除延长录音缓存并重新开始录音
     */
    fun startBilling() {
        AudioRecorderInitHelper.log(TAG + "startBilling")
        // Runs only when extension is on and the live extension map holds orders.
        if (!isExtendRecordEnabled() || getRelatedTravelOrderIds().isEmpty()) return
        clearExtendRecordCache()
        startRecord("type_extend_record_duration_change")
    }

    /**
     * 是否所有订单都已经停止了录音
     */
    fun isAllRecordStopped(): Boolean {
        // An empty cache counts as all stopped.
        if (getAllRecordModels().isEmpty() || getAllRecordModels().values.isEmpty()) {
            return true
        }
        return getAllRecordModels().values.all { it.record.isRecordStopped }
    }

    // 缓存中的第一个订单
    fun getFirstRecordOrder(): OrderRecord? {
        // Extended entries are added after normal ones into a hash map, so which order comes first
        // is not fixed.
        return getAllRecordModels().values.firstOrNull()?.record
    }

    // 是否有可录音的订单
    fun hasValidRecordOrder() = getAllRecordModels().isNotEmpty() && getAllRecordModels().values.isNotEmpty() && getAllRecordModels().values.any { it.record.isRecordable }

    /**
     * Each call builds a new merged map; for an id in both maps, the extended entry wins because
     * it is added last.
     */
    fun getAllRecordModels() = ConcurrentHashMap(mRecordMap).apply { putAll(mExtendMap) }
}
