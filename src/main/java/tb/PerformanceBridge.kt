/*
 * Exposes native state to a web page through JavaScript interface methods and receives the page's
 * navigation timings. getOffMode and sendPerformance classify offline state the same way, from
 * isOfflineUrl and hitCount. getPreloadHitResult and getUrlPreloadMode read fileCacheRes.
 * sendPerformance turns the timing JSON into durations on renderInfo, adds runtime timestamps and
 * extraParams to that JSON, reports it through fusionSettingSupervisor, then empties extraParams.
 * The getters return 0 or "[]" instead of throwing.
 */
package tb

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.Gson
import lb.FusionSettingSupervisor
import bc.FusionLog
import org.json.JSONArray
import org.json.JSONObject

/**
 * The methods below read hitCount, fileCacheRes and renderInfo from fusionRuntimeInfo, and write
 * renderInfo and extraParams.
 */
class PerformanceBridge(
    private val fusionRuntimeInfo: FusionRuntimeInfo,
    private val fusionSettingSupervisor: FusionSettingSupervisor) {
    private val TAG: String = "PerformanceModule"
    private val gson = Gson()

    // 0: not an offline url, 1: offline url with cache hits, 2: offline url without hits
    @JavascriptInterface
    fun getOffMode(): Int {
        // This checks the current renderInfo url, whereas sendPerformance checks the url the page
        // passes in.
        return if (fusionSettingSupervisor.isOfflineUrl(fusionRuntimeInfo.renderInfo.url)) {
            if (fusionRuntimeInfo.hitCount.get() > 0) {
                1
            } else {
                2
            }
        } else {
            0
        }
    }

    /**
     * Returns fileCacheRes as JSON only when the Apollo toggle allows it, the experiment's
     * cache_hit equals 1 and the list is non-empty; if cache_hit is missing it defaults to 0,
     * giving "[]".
     */
    @JavascriptInterface
    fun getPreloadHitResult(): String {
        try {
            val toggle = Apollo.getToggle("fusion_preloader_enable_cache_statistics")
            if (toggle.allow()) {
                val cacheHit = toggle.experiment.getInt("cache_hit", 0)
                if (cacheHit == 1 && !fusionRuntimeInfo.fileCacheRes.isNullOrEmpty()) {
                    return gson.toJson(fusionRuntimeInfo.fileCacheRes)
                } else {
                    return "[]"
                }
            } else {
                return "[]"
            }
        } catch (e: Exception) {
            return "[]"
        }
    }

    /**
     * Returns 1 only for a non-empty url with more than one fileCacheRes entry, so 2 entries give
     * 1 but a single entry gives 0.
     */
    @JavascriptInterface
    fun getUrlPreloadMode(): Int {
        try {
            if (TextUtils.isEmpty(fusionRuntimeInfo.renderInfo.url)) {
                return 0
            } else {
                val size = fusionRuntimeInfo.fileCacheRes.size > 1
                if (size) {
                    return 1
                } else {
                    return 0
                }
            }
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * result is a JSON object of navigation timing fields, and fcp is a JSON array whose first
     * element supplies startTime.
     */
    @JavascriptInterface
    fun sendPerformance(url: String, result: String, fcp: String, timeOrigin: Long) {
        FusionLog.d(TAG,"url is  $url")
        try {
            val jsonObject = JSONObject(result)
            FusionLog.d(TAG, jsonObject.toString())

            val info = fusionRuntimeInfo.renderInfo
            // optLong yields 0 for a missing field, so a difference against it equals the other
            // value; with navigationStart missing and domainLookupStart 1700,
            // navigationToDomainLookup becomes 1700.
            val navigationStart = jsonObject.optLong("navigationStart")

            val redirectStart = jsonObject.optLong("redirectStart")
            val redirectEnd = jsonObject.optLong("redirectEnd")
            val fetchStart = jsonObject.optLong("fetchStart")
            val domainLookupStart = jsonObject.optLong("domainLookupStart")
            val domainLookupEnd = jsonObject.optLong("domainLookupEnd")
            val connectStart = jsonObject.optLong("connectStart")
            val connectEnd = jsonObject.optLong("connectEnd")
            val requestStart = jsonObject.optLong("requestStart")
            val responseStart = jsonObject.optLong("responseStart")
            val responseEnd = jsonObject.optLong("responseEnd")
            val domLoading = jsonObject.optLong("domLoading")
            val domComplete = jsonObject.optLong("domComplete")
            val domInteractive = jsonObject.optLong("domInteractive")
            val domContentLoadedEventStart = jsonObject.optLong("domContentLoadedEventStart")
            val loadEventStart = jsonObject.optLong("loadEventStart")
            val loadEventEnd = jsonObject.optLong("loadEventEnd")

            // Each stored value is the later timestamp minus the earlier one; connectStart 120 and
            // connectEnd 180 give connectDuration 60.
            info.navigationToDomainLookup = domainLookupStart - navigationStart;
            info.domainLookupDuration = domainLookupEnd - domainLookupStart;
            info.connectDuration = connectEnd - connectStart;
            info.requestDuration = responseStart - requestStart;
            info.responseDuration = responseEnd - responseStart;
            info.domInteractiveOffset = domInteractive - responseEnd;
            info.domContentLoadedDuration =
                domContentLoadedEventStart - domInteractive;
            info.loadEventStartOffset = loadEventStart - domContentLoadedEventStart;
            info.navigationToDomContentLoaded =
                domContentLoadedEventStart - navigationStart;
            info.fetchToLoadEvent = loadEventStart - fetchStart;
            val fkParams: MutableMap<String, Any> = HashMap()
            val spUrl = url;
            fkParams["fk_url"] = spUrl
            // offline stays 0 for a non-offline url, is 1 when hitCount is above 0, and is 2
            // otherwise.
            val isOffline = fusionSettingSupervisor.isOfflineUrl(url)
            var offline = 0
            if (isOffline && fusionRuntimeInfo.hitCount.get() > 0) {
                offline = 1
            }
            if (isOffline && fusionRuntimeInfo.hitCount.get() <= 0) {
                offline = 2
            }
            fkParams["fk_is_offline"] = offline
            // loadTotal, dns, tcp, firstByte and response come from renderInfo's own properties,
            // not from the durations set just above.
            fkParams["fk_load_total"] = info.loadTotal
            fkParams["fk_redirect"] = redirectEnd - redirectStart
            // This is the span from fetchStart to domainLookupStart; fetchStart 100 and
            // domainLookupStart 130 give 30.
            fkParams["fk_cache"] = domainLookupStart - fetchStart
            fkParams["fk_dns"] = info.dns
            fkParams["fk_tcp"] = info.tcp
            fkParams["fk_first_byte"] = info.firstByte
            fkParams["fk_response"] = info.response

            fkParams["fk_dom_total"] =
                domComplete - domLoading
            fkParams["fk_load_event"] =
                loadEventEnd - loadEventStart
            fkParams["fk_hit_count"] = fusionRuntimeInfo.hitCount.get()
            FusionLog.d(TAG, "track args $fkParams")

            // An empty array or a non-object first element gives -1, as does a missing startTime.
            // Text that is not a JSON array throws, which skips the report.
            val fcpObject = JSONArray(fcp).optJSONObject(0)
            val fcpTime = fcpObject?.optLong("startTime", -1L) ?: -1L
            // These keys are added to the page's timing object, so the report carries the raw
            // timings plus these values.
            jsonObject.put("fcp_t", fcpTime)
            jsonObject.put("is_offline", offline)
            jsonObject.put("hit_count", fusionRuntimeInfo.hitCount.get())
            jsonObject.put("timeOrigin", timeOrigin)
            jsonObject.put("pageOnCreateTime", fusionRuntimeInfo.renderInfo.pageOnCreateTime)
            jsonObject.put("webviewCreateTime", fusionRuntimeInfo.renderInfo.webviewCreateTime)
            jsonObject.put("assemblerInitTime", fusionRuntimeInfo.renderInfo.assemblerInitTime)
            jsonObject.put("wv_init_start_t", fusionRuntimeInfo.renderInfo.wvInitStartTime)
            jsonObject.put("wv_loadrequest_start_t", fusionRuntimeInfo.renderInfo.wvLoadRequestStartTime)
            // put replaces existing keys, so an extraParams entry with the same name overrides any
            // value set above.
            for((k,v) in fusionRuntimeInfo.extraParams) {
                jsonObject.put(k,v)
            }
            fusionSettingSupervisor.reportPerformance(url, jsonObject)
            // Clearing happens only after reportPerformance returns, so if it throws the entries
            // stay for the next call.
            fusionRuntimeInfo.extraParams.clear()
            FusionLog.d(TAG, "${fusionRuntimeInfo.renderInfo} offline is $offline")
        } catch (e: Throwable) {
            // Any failure, such as malformed result JSON, only prints the stack trace; nothing is
            // reported.
            e.printStackTrace()
        }
    }
}
