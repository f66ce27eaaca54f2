/*
 * Hands out stored TTS and assistant resource records and asks for a download when the recorded
 * file is absent. One lazily created instance is shared. Call init first so that the preference
 * store and the download manager are ready, because both getters read from that store.
 */
package com.didi.speech.res

import android.content.Context
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.SpeechResSP
import com.didi.speech.res.store.TTSRes
import speechlog.SpeechLog
import java.io.File

class SpeechResManager private constructor() {

    companion object {
        val instance: SpeechResManager by lazy { SpeechResManager() }
    }

    private lateinit var appContext: Context

    /**
     * Returns the stored record whether or not its file exists. A missing file with needDownload
     * true only triggers a download of resType, and the time spent is logged.
     */
    fun getTTSRes(resType: String ,needDownload:Boolean = true): TTSRes {
        val start = System.currentTimeMillis()
        var res = SpeechResSP.instance.getTTSRes(resType)
        if (!File(res.path).exists() && needDownload) {
            SpeechResDownloadManager.instance.download(resType)
        }
        val end = System.currentTimeMillis()
        SpeechLog.log("$resType: get tts res cost:${end - start}")
        return res
    }

    fun getAssistantRes(resType: String,needDownload:Boolean = true): AssistantRes {
        val start = System.currentTimeMillis()
        var res = SpeechResSP.instance.getAssistantRes(resType)
        if (!File(res.path).exists() && needDownload) {
            SpeechResDownloadManager.instance.download(resType)
        }
        val end = System.currentTimeMillis()
        SpeechLog.log("$resType: get assistant res cost:${end - start}")
        return res
    }

    /**
     * Logging is enabled before the first log call so that the init message is recorded. The store
     * is initialized before the download manager is initialized and started.
     */
    fun init(context: Context) {
        appContext = context.applicationContext
        SpeechLog.setEnabled(true)
        SpeechResSP.instance.init(context)
        SpeechLog.log("speech res init")
        SpeechResDownloadManager.instance.init(context)
        SpeechResDownloadManager.instance.start()
    }
}
