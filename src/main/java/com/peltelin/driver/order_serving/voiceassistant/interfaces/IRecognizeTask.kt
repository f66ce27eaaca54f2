/*
 * Contract for recognition tasks: initialisation returning the task, callback toggling, and
 * resource release.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {
    // 初始化识别任务
    fun init(): IRecognizeTask

    // 释放资源
    fun release()

    // 设置是否需要回调
    fun setNeedCallback(needCallback: Boolean)
}
