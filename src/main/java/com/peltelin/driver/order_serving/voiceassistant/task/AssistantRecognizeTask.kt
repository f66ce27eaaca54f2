/*
 * init sets the initialized flag. recognize drops calls until then; otherwise it logs the
 * arguments and stores them as lastRequest. release clears the flag and the stored request, so
 * recognize is ignored again until init is called once more. setNeedCallback only records its
 * flag.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.business.api.ApiLogger
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask

/**
 * A recognition task of the voice assistant. The recognition engine is absent, so the task keeps
 * the last request it is handed once initialised ([lastRequest]) and tells the callback nothing.
 */
class AssistantRecognizeTask(val callback: IAssistantRecognizeCallback) : IAssistantRecognizeTask {

    /**
     * Holds the arguments of one recognize call exactly as they were passed.
     */
    class Request(
        val timestamp: Long,
        val processId: String?,
        val priority: Int,
        val recognizeTime: Int,
        val robotId: Int,
        val recognitionList: List<String?>?
    )

    private var initialized = false
    private var needCallback = true
    private var lastRequest: Request? = null

    /**
     * Returns this task, so init can be chained right after construction.
     */
    override fun init(): AssistantRecognizeTask = apply { initialized = true }

    override fun recognize(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    ) {
        // Calls made before init, or after release, are dropped without logging.
        if (!initialized) return
        ApiLogger.getInstance().log("VoiceAssistant", "recognize $processId, robot $robotId, $recognitionList")
        // Each accepted call replaces the previous request, so only the latest one is kept.
        lastRequest = Request(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    override fun release() {
        initialized = false
        lastRequest = null
    }

    override fun setNeedCallback(needCallback: Boolean) {
        this.needCallback = needCallback
    }
}
