/*
 * Configures performance monitoring. It turns on preload, cache, statistics and reporting in
 * FusionSettings with a 10000 ms timeout, then installs PerformanceHooks into PerformanceModule
 * and sets its collection options.
 */
package t50

import s50.FusionSettings
import s50.PerformanceHooks
import s50.PerformanceModule

// 配置
object PerformanceInit {

    fun init() {
        val settings = FusionSettings

        settings.setPreloadEnabled(true)
        settings.setCacheEnabled(true)
        settings.setStatisticsEnabled(true)
        settings.setTimeoutMillis(10000L)
        settings.setReportEnabled(true)

        val module = PerformanceModule
        module.install(PerformanceHooks())
        module.config.setAutoCollect(true)
        module.config.setNetworkTiming(true)
        module.config.setReportEnabled(true)
        module.config.setDebugLog(true)
        module.config.setTraceId("64:99fb::")
        module.config.setSampleRate(1)
        // apply() runs after every setter above, so the module config is fully populated when it
        // is applied.
        module.config.apply()
    }
}
