// Stand-in for the hybrid engine's setting supervisor: the page's own resource interceptors
// (none), whether a URL and a mime type are intercepted (http(s), while
// s50.FusionSettings has the cache on), the offline-bundle URLs (none unless added), and the
// performance report (while s50.FusionSettings has report on), sent as the Omega event
// fusion.FUSION_WEB_PERFORMANCE_EVENT with the report's values and "url".
package lb

import cb.Interceptor
import com.didichuxing.omega.sdk.Omega
import fusion.FUSION_WEB_PERFORMANCE_EVENT
import org.json.JSONObject
import ra.WebViewWrapper
import s50.FusionSettings
import util.Util
import java.util.concurrent.CopyOnWriteArraySet

open class SettingSupervisor {
    val offlineUrls: MutableSet<String> = CopyOnWriteArraySet()

    fun getInterceptors(): List<Interceptor> = emptyList()

    fun hasExtraInterceptor() = false

    fun getExtraInterceptor(): Interceptor? = null

    fun shouldInterceptUrl(view: WebViewWrapper?, url: String?): Boolean =
        FusionSettings.isCacheEnabled() && url != null && Util.isFusionUrl(url)

    fun isMimeEnabled(mimeType: String): Boolean = FusionSettings.isCacheEnabled()

    fun isOfflineUrl(url: String?): Boolean = url != null && offlineUrls.contains(url)

    fun reportPerformance(url: String, performance: JSONObject) {
        if (!FusionSettings.isReportEnabled()) return
        val attrs = HashMap<String, Any?>()
        performance.keys().forEach { attrs[it] = performance.opt(it) }
        attrs["url"] = url
        Omega.trackEvent(FUSION_WEB_PERFORMANCE_EVENT, null, attrs)
    }
}

typealias FusionSettingSupervisor = SettingSupervisor
