package util

import android.content.Context
import android.content.SharedPreferences
import com.didichuxing.tracklib.model.TimestampedData
import d40.SecurityTrackerConstants
import java.util.Queue

/**
 * The tracker's helpers: its preferences (file "security_tracker_mmkv") and cache trimming.
 */
object TrackerUtils {

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(SecurityTrackerConstants.MmkvConfig.mmkvFileName, Context.MODE_PRIVATE)

    @JvmStatic
    fun getPrefsEditor(context: Context): SharedPreferences.Editor = getPrefs(context).edit()

    /** Drops the oldest packets while they are at least expiryMillis old. */
    @JvmStatic
    fun trimExpired(queue: Queue<out TimestampedData>, expiryMillis: Long) {
        val now = System.currentTimeMillis()
        while (true) {
            val oldest = queue.peek() ?: return
            if (now - oldest.timeStamp < expiryMillis) return
            queue.poll()
        }
    }
}
