/*
 * Stateless helper that creates recognition tasks and forwards calls to them. Every forwarding
 * method accepts a nullable task and does nothing when it is null, so callers need no null checks.
 * A task is normally obtained from createRecognizeTask and then driven through recognize,
 * setNeedCallback and release.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

// 工具类，用于初始化并管理与语音助手相关的任务操作
object VoiceAssistantHelper {

    const val TAG = "VoiceAssistantHelper -> "

    // 释放资源
    fun release(task: IRecognizeTask?) {
        task?.apply {
            release()
        }
    }

    // 获取默认的数据源
    fun getDataSource(): IVoiceDataSource? {
        // Delegates to DefaultAudioSource; the result is nullable, so callers must handle a
        // missing source.
        return DefaultAudioSource.getVoiceDataSource()
    }

    // 创建语音识别任务
    fun createRecognizeTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // init() runs before the task is returned, so callers always receive a task that has
        // already gone through initialisation.
        return AssistantRecognizeTask(callback).init()
    }

    // 发起语音识别请求
    fun recognize(
        task: IAssistantRecognizeTask?,
        timestamp: Long, // 时间戳
        processId: String?,
        priority: Int, // 优先级
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>? // 识别结果列表
    ) {
        task?.apply {
            // Arguments pass through unchanged by name; with a null task the whole request is
            // silently skipped.
            this.recognize(
                timestamp = timestamp,
                processId = processId,
                priority = priority,
                recognizeTime = recognizeTime,
                robotId = robotId,
                recognitionList = recognitionList
            )
        }
    }

    // 设置是否需要回调
    fun setNeedCallback(task: IRecognizeTask?, needCallback: Boolean) {
        task?.apply {
            this.setNeedCallback(needCallback)
        }
    }
}
