/*
 * Loads executor tuning settings from an Apollo toggle experiment, stores them in
 * SharedPreferences and reads them back. saveToSp has to run before getConfigFromSp can return
 * anything other than per-key defaults. Every path falls back to the same values: cpuCoreOpt -1,
 * ioMaxSize 128, cpuCacheSize 128, keepAliveTime 15000, trace false, and -1 for both priorities
 * and strategy.
 */
package lt

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo
import nt.Logger

object ExecutorConfig {
    /**
     * Used as both the preferences file name and the Apollo toggle name in getApolloConfig.
     */
    const val SP_CONFIG_NAME = "the_one_executors_config"
    /**
     * These preference keys differ from the Apollo parameter names (for example io_max_size
     * against ioMaxSize), so a new setting needs both names.
     */
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_STRATEGY = "strategy"

    /**
     * Always writes all eight values, including the defaults when the toggle is off or fails, so
     * an earlier stored config is overwritten.
     */
    fun saveToSp(context: Context) {
        val settings = getApolloConfig()
        Logger.debug("save to sp : $settings")
        val editor =
            context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).edit()
        editor.putInt(KEY_CPU_CORE_OPT, settings.cpuCoreOpt)
        editor.putInt(KEY_IO_MAX_SIZE, settings.ioMaxSize)
        editor.putInt(KEY_CPU_CACHE_SIZE, settings.cpuCacheSize)
        editor.putLong(KEY_KEEP_ALIVE_TIME, settings.keepAliveTime)
        editor.putBoolean(KEY_TRACE, settings.trace)
        editor.putInt(KEY_CPU_P, settings.cpuPriority)
        editor.putInt(KEY_IO_P, settings.ioPriority)
        editor.putInt(KEY_STRATEGY, settings.strategy)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }

    /**
     * A missing key takes its own default. Any exception, such as a key stored with another type,
     * replaces the whole result with defaultConfig.
     */
    fun getConfigFromSp(context: Context): ExecutorSettings {
        var settings: ExecutorSettings
        try {
            val sp = context.getSharedPreferences(
                SP_CONFIG_NAME,
                Context.MODE_PRIVATE
            )
            val cpuCoreOpt = sp.getInt(KEY_CPU_CORE_OPT, -1)
            val ioMaxSize = sp.getInt(KEY_IO_MAX_SIZE, 128)
            val cpuCacheSize = sp.getInt(KEY_CPU_CACHE_SIZE, 128)
            val keepAliveTime = sp.getLong(KEY_KEEP_ALIVE_TIME, 15 * 1000L)
            val trace = sp.getBoolean(KEY_TRACE, false)
            val cpuPriority = sp.getInt(KEY_CPU_P, -1)
            val ioPriority = sp.getInt(KEY_IO_P, -1)
            val strategy = sp.getInt(KEY_STRATEGY, -1)
            settings = ExecutorSettings(
                cpuCoreOpt,
                ioMaxSize,
                cpuCacheSize,
                keepAliveTime,
                trace,
                cpuPriority,
                ioPriority,
                strategy
            )
            Logger.debug("readFromSp: $settings")
        } catch (e: Exception) {
            Logger.error("getConfigSP failed " + e.message)
            settings = defaultConfig()
        }
        return settings
    }

    /**
     * Has three outcomes. An allowed toggle gives the experiment parameters, each with its own
     * default. A toggle that is not allowed gives defaultConfig. An exception is logged and also
     * gives defaultConfig.
     */
    fun getApolloConfig(): ExecutorSettings {
        try {
            val toggle = Apollo.getToggle(SP_CONFIG_NAME)
            if (toggle.allow()) {
                val expriroment = toggle.experiment
                val cpuCoreOpt = expriroment.getParam("cpuCoreOpt", -1)
                val ioMaxSize = expriroment.getParam("ioMaxSize", 128)
                val cpuCacheSize = expriroment.getParam("cpuCacheSize", 128)
                // The Long default makes this parameter read as a long, matching the
                // getLong/putLong used for it in SharedPreferences.
                val keepAliveTime = expriroment.getParam("keepAliveTime", 15 * 1000L)
                // Read as an int and turned into a boolean below: 0 gives false, and any other
                // value, such as 1, gives true.
                val trace = expriroment.getParam("trace", 0)
                val cpuPriority = expriroment.getParam("cpuPriority", -1)
                val ioPriority = expriroment.getParam("ioPriority", -1)
                val strategy = expriroment.getParam("strategy", -1)
                return ExecutorSettings(
                    cpuCoreOpt,
                    ioMaxSize,
                    cpuCacheSize,
                    keepAliveTime,
                    trace != 0,
                    cpuPriority,
                    ioPriority,
                    strategy
                )
            }
        } catch (e: Exception) {
            Logger.error("Apollo getConfig error: " + e.message)
            return defaultConfig()
        }
        return defaultConfig()
    }

    /**
     * Keep these values in step with the fallbacks in getConfigFromSp and getApolloConfig.
     */
    fun defaultConfig(): ExecutorSettings {
        return ExecutorSettings(
            -1,
            128,
            128,
            15 * 1000L,
            false,
            -1,
            -1,
            -1
        )
    }
}
