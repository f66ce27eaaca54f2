package s50

/**
 * The page performance hooks; they run with the config last applied (null before).
 */
class PerformanceHooks {
    @Volatile
    var applied: PerformanceModule.Config? = null
}
