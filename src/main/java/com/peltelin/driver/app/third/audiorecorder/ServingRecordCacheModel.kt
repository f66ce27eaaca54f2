package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/**
 * An order of the recording cache and the countdown ticks (seconds) it has left.
 */
class ServingRecordCacheModel(var record: NOrderInfo, var duration: Long) {

    /**
     * Sets the ticks left.
     */
    fun reduceDuration(left: Long) {
        duration = left
    }

    /**
     * Takes the order's record flag; true when it changed.
     */
    fun updateRecordFlag(order: NOrderInfo): Boolean {
        val changed = record.mRecordInfo?.flag != order.mRecordInfo?.flag
        record.mRecordInfo = order.mRecordInfo
        return changed
    }
}
