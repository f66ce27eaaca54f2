package lt

/**
 * The executors' settings, as ExecutorConfig stores and reads them.
 */
data class ExecutorSettings(
    val cpuCoreOpt: Int,
    val ioMaxSize: Int,
    val cpuCacheSize: Int,
    val keepAliveTime: Long,
    val trace: Boolean,
    val cpuPriority: Int,
    val ioPriority: Int,
    val strategy: Int
)
