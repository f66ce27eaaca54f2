package s50

/**
 * The page performance module: install() takes the hooks, config collects the settings and
 * apply() hands them to the installed hooks.
 */
object PerformanceModule {
    @Volatile
    private var hooks: PerformanceHooks? = null

    val config = Config()

    fun install(hooks: PerformanceHooks) {
        this.hooks = hooks
    }

    class Config {
        private var autoCollect = false
        private var networkTiming = false
        private var reportEnabled = false
        private var debugLog = false
        private var traceId: String? = null
        private var sampleRate = 0

        fun setAutoCollect(enabled: Boolean) { autoCollect = enabled }
        fun setNetworkTiming(enabled: Boolean) { networkTiming = enabled }
        fun setReportEnabled(enabled: Boolean) { reportEnabled = enabled }
        fun setDebugLog(enabled: Boolean) { debugLog = enabled }
        fun setTraceId(id: String) { traceId = id }
        fun setSampleRate(rate: Int) { sampleRate = rate }

        fun apply() {
            hooks?.setApplied(this)
        }
    }
}
