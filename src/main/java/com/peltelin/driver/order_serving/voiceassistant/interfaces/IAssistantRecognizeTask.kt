package com.peltelin.driver.order_serving.voiceassistant.interfaces

// 用于语音识别的接口，继承自基本的识别任务接口
interface IAssistantRecognizeTask : IRecognizeTask {

    // 开始语音识别的方法
    // 参数:
    // timestamp - 时间戳
    // processId - 流程ID
    // priority - 优先级
    // recognizeTime - 识别时间
    // robotId - 机器人ID
    // recognitionList - 语音识别结果列表
    fun recognize(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>? // 语音识别结果
    )

}
