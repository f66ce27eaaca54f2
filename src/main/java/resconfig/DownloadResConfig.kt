/*
 * Reads speech resource download settings from one remote config namespace: the resource list
 * comes as a JSON string, with ResListDefaults as fallback, and is decoded into DownloadModel
 * entries, while the tracking flag and feature switch are separate lookups.
 */
package resconfig

import android.text.TextUtils
import android.util.Log
import com.didi.speech.res.download.DownloadModel
import com.google.gson.reflect.TypeToken
import rescommon.JsonCodec
import rescommon.Logger
import rescommon.RemoteConfig
import java.lang.reflect.Type

object DownloadResConfig {

    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    private const val KEY_RES_LIST = "resList"
    private const val KEY_ENABLE_TRACK = "resEnableTrack"

    fun downloadList() : List<DownloadModel> {
        val config = RemoteConfig.get(SPEECH_RES_CONFIG, KEY_RES_LIST, ResListDefaults.defaultResList())
        val type = object : TypeToken<List<DownloadModel>>() {}.type
        return parseList<DownloadModel>(config, type).apply {
            Logger.info("download res list:$this")
        }
    }

    /**
     * Only the value 1 turns tracking on, and 1 is also the default passed in.
     */
    fun isTrackEnabled() = RemoteConfig.get(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) == 1

    private fun <T> parseList(jsonArray: String, type: Type): List<T> {
        // Empty JSON gives an empty list, and malformed JSON is logged and also gives an empty
        // list, so callers never receive null.
        if (TextUtils.isEmpty(jsonArray)) return mutableListOf()
        val list: List<T>? = try {
            JsonCodec.fromJson(jsonArray, type)
        } catch (e: Throwable) {
            Logger.error("config json error:${Log.getStackTraceString(e)}")
            null
        }
        return list ?: mutableListOf()
    }

    fun isSpeechResEnabled(): Boolean {
        return RemoteConfig.isEnabled(SPEECH_RES_CONFIG)
    }
}
