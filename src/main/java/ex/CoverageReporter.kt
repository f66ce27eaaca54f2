/*
 * Reports class-tracking data while skipping entries that earlier runs already sent. reportClasses
 * filters its input against a string set stored in MMKV, splits the rest into chunks of at most
 * 2,000 and passes each chunk to reportData. reportData serializes, compresses and Base64-encodes
 * the chunk, sends it through Reporter, then adds it to the set and writes the set back.
 * trackClasses is a separate, timed hand-off to ClassTracker.
 */
package ex

import android.util.Base64
import bx.ClassTracker
import com.tencent.mmkv.MMKV
import dx.AppInfo
import fx.Codec
import gx.Reporter
import hx.Logger
import kotlin.math.ceil
import kotlin.math.min

object CoverageReporter {

    private const val TAG = "jvmti_coverage"

    private const val REPORTED_CACHE_KEY = "reported_cache_key"

    private const val maxReportCount = 2_000

    fun trackClasses(dataList: List<String>) {
        val start = System.currentTimeMillis()
        ClassTracker.track(dataList)
        Logger.instance().debug(
            TAG,
            "track class info total cost ${System.currentTimeMillis() - start} ms"
        )
    }

    fun reportClasses(dataList: List<String>, mmkv: MMKV) {
        val start = System.currentTimeMillis()
        Logger.instance().debug(TAG, "trace class size: ${dataList.size}")

        // Starts as an empty set when the key is absent; reportData grows this same instance and
        // saves it again after each chunk.
        val alsoReportedClassCache =
            mmkv.decodeStringSet(REPORTED_CACHE_KEY, LinkedHashSet())

        // A HashSet also drops duplicate strings from dataList.
        val needReportData = HashSet<String>()
        for (data in dataList) {
            // Skip class info that has been reported.
            if (alsoReportedClassCache.contains(data)) continue
            needReportData.add(data)
        }
        Logger.instance().debug(TAG, "needReportData size: ${needReportData.size}")
        if (needReportData.isNotEmpty()) {
            // If the amount of data that needs to be reported is large, it needs to be reported in batches.
            if (needReportData.size > maxReportCount) {
                val result = splitSet(needReportData, maxReportCount)
                result.forEachIndexed { index, item ->
                    Logger.instance().debug(TAG, "分片上传 ---> index: ${index + 1} total: ${result.size}")
                    reportData(item, mmkv, alsoReportedClassCache)
                }
            } else {
                reportData(needReportData, mmkv, alsoReportedClassCache)
            }
        }

        Logger.instance().debug(
            TAG,
            "handle and report class info cost: ${System.currentTimeMillis() - start} ms"
        )
    }

    private fun reportData(
        data: HashSet<String>,
        mmkv: MMKV,
        alsoReportedClassCache: MutableSet<String>
    ) {
        // Guards against empty chunks so nothing is sent or saved for them.
        if (data.isEmpty()) return

        Logger.instance().debug(TAG, "needReportData count: ${data.size}")

        val serializedData = Codec.serialize(data)
        val compressedData = Codec.compress(serializedData)
        val base64String = Base64.encodeToString(compressedData, Base64.NO_WRAP)

        Logger.instance()
            .debug(TAG, "reportData（base64String） size: ${base64String.length / 1024f} KB")

        // Send data!
        val element = mapOf(
            "ability_coverage_class_info" to base64String,
            "ability_coverage_compress_size" to "${base64String.length / 1024f} KB",
            "ability_coverage_version" to AppInfo.version(),
        )
        Reporter.send(element)

        // The cache is updated only after Reporter.send returns, so a chunk is marked reported
        // only once its send call has completed.
        alsoReportedClassCache.addAll(data)
        mmkv.encode(REPORTED_CACHE_KEY, alsoReportedClassCache)
    }

    private fun splitSet(classSet: HashSet<String>, limitSize: Int): List<HashSet<String>> {
        val result = ArrayList<HashSet<String>>()
        // ceil(4,500 / 2,000.0) = 3 subsets.
        val totalSubSets = ceil(classSet.size.toDouble() / limitSize).toInt()

        for (i in 0 until totalSubSets) {
            val fromIndex = i * limitSize
            val toIndex = min(fromIndex + limitSize, classSet.size)
            // Each pass slices a fresh list of the set, with ranges 0–2,000, 2,000–4,000 and
            // 4,000–4,500 in the example. This works because the set is not changed between
            // passes, so its iteration order stays the same.
            val subSet = HashSet(classSet.toList().subList(fromIndex, toIndex))
            result.add(subSet)
        }

        return result
    }

}
