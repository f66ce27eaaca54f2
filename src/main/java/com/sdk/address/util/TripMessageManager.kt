/*
 * The writer takes any file and key; apply() updates memory at once and writes to disk in the
 * background.
 */
package com.sdk.address.util

import android.content.Context
import com.didi.sdk.foundation.tools.AppTools

/**
 * 行程消息提醒开关的本地存储：偏好文件 [commuteKey] 中的 [tripKey]（1 开，0 关）
 */
object TripMessageManager {
    val commuteKey = "commute_info"
    val tripKey = "trip_message_tips"

    fun saveTripMessageTips(fileName: String, key: String, value: Int) {
        AppTools.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }
}
