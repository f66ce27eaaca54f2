package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordErrorListener {
    /**
     * 录音异常时调用
     * @param errCode 错误码
     */
    fun onError(errCode: Int)
}
