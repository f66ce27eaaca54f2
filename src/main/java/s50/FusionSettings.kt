package s50

/**
 * The hybrid engine's settings, set at start-up (t50.PerformanceInit): resource preloading,
 * the resource cache, cache statistics, performance reports, and the resource load timeout.
 * Everything is off (timeout 0: none) until set.
 */
object FusionSettings {
    @Volatile private var preload = false
    @Volatile private var cache = false
    @Volatile private var statistics = false
    @Volatile private var report = false
    @Volatile private var timeout = 0L

    fun setPreloadEnabled(enabled: Boolean) { preload = enabled }

    fun setCacheEnabled(enabled: Boolean) { cache = enabled }

    fun setStatisticsEnabled(enabled: Boolean) { statistics = enabled }

    fun setReportEnabled(enabled: Boolean) { report = enabled }

    fun setTimeoutMillis(millis: Long) { timeout = millis }

    fun isPreloadEnabled() = preload

    fun isCacheEnabled() = cache

    fun isReportEnabled() = report

    fun getTimeoutMillis() = timeout
}
