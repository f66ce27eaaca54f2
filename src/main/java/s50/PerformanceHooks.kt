package s50

/**
 * The page performance hooks; they run with the config last applied (null before).
 */
class PerformanceHooks {
    @Volatile
    private var applied: PerformanceModule.Config? = null

    fun setApplied(config: PerformanceModule.Config) {
        applied = config
    }
}
