/*
 * Fetches speech resource files over HTTP and records where each one landed. start() and
 * download(resType) both take entries from DownloadResConfig's list and hand them to the private
 * download. That method claims the type in the running set and fetches the file on the background
 * executor. It then writes filesDir/speech_res/<type>, releases the type, and stores the path in
 * SpeechResSP. init must be called first: without it dir is unset and each download fails into the
 * log.
 */
package com.didi.speech.res.download

import android.content.Context
import com.didi.sdk.tools.utils.Schedulers
import com.didi.speech.res.store.SpeechResSP
import okhttp3.OkHttpClient
import okhttp3.Request
import resconfig.DownloadResConfig
import speechlog.SpeechLog
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads the speech resources of the remote list (DownloadResConfig) into filesDir/speech_res
 * on the background executor, one download a type at a time, and stores each file's path.
 */
class SpeechResDownloadManager private constructor() {

    companion object {
        val instance: SpeechResDownloadManager by lazy { SpeechResDownloadManager() }
    }

    private val client by lazy { OkHttpClient() }
    /**
     * Types with a download in flight. The set is concurrent because the background task removes
     * types while callers add them.
     */
    private val running = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    private lateinit var dir: File

    fun init(context: Context) {
        dir = File(context.applicationContext.filesDir, "speech_res")
    }

    /**
     * Downloads every listed resource whose file is missing.
     */
    fun start() {
        for (model in DownloadResConfig.downloadList()) {
            val type = model.type ?: continue
            // A type is fetched when its stored path names no existing file, whether no path was
            // stored or the file was deleted.
            if (!File(SpeechResSP.instance.getTTSRes(type).path).exists()) download(model)
        }
    }

    /**
     * Downloads the listed resource of this type; nothing when it is not listed.
     */
    fun download(resType: String) {
        val model = DownloadResConfig.downloadList().firstOrNull { it.type == resType }
        if (model == null) {
            SpeechLog.log("$resType: not in the download list")
            return
        }
        download(model)
    }

    private fun download(model: DownloadModel) {
        val type = model.type ?: return
        val url = model.url ?: return
        // add returns false for a type already in flight, so a repeat request is dropped rather
        // than queued.
        if (!running.add(type)) return
        Schedulers.backgroundExecutor().execute {
            val file = try {
                File(dir, type).also { file ->
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                        dir.mkdirs()
                        file.writeBytes(response.body!!.bytes())
                    }
                }
            } catch (e: Exception) {
                SpeechLog.log("$type: download failed, $e")
                null
            }
            // The type is released before the result is saved, and on failure too, so a failed
            // type can be requested again.
            running.remove(type)
            file?.let {
                SpeechResSP.instance.save(type, it.path)
                SpeechLog.log("$type: downloaded to ${it.path}")
            }
        }
    }
}
