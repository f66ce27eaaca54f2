/*
 * Sets up the Ultron loader under a lock. It routes logging to the SDK logger, event tracking to
 * Omega and per-key switches to an Apollo toggle. initCore records the async flags, builds default
 * listeners, merges them into any caller config, then calls UltronInitializer synchronously or
 * asynchronously and logs how long it blocked the caller. The listener methods pass straight
 * through to UltronInitializer.
 */
package ultron

import android.content.Context
import android.util.Log
import com.didi.tools.ultron.loader.ToggleListener
import com.didi.tools.ultron.loader.TrackListener
import com.didi.tools.ultron.loader.UltronInitializer
import com.didi.tools.ultron.loader.UltronLoadListener
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import logger.Logger

object UltronManager {

    /**
     * Reset from AsyncCacheSwitch on every initCore call. It stays false until the first call.
     */
    var enableAsync: Boolean = false
    var initAsyncParame: Boolean = false

    /**
     * @param isAsyncInit 是否开启异步模式，需 enableAsync 同时为 true 才会异步初始化
     * @param initFinishedCallback Ultron初始化完成的回调
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun initCore(
        context: Context, config: UltronInitializer.Config? = null,
        isAsyncInit: Boolean = false, initFinishedCallback: (() -> Unit)? = null
    ) {
        val startTime = System.currentTimeMillis()
        enableAsync = AsyncCacheSwitch.isEnabled(context)
        initAsyncParame = isAsyncInit

        val trackListener = object : TrackListener {
            override fun trackEvent(key: String, info: Map<String, Any?>) {
                Omega.trackEvent(key, info)
            }
        }
        val toggleListener = object : ToggleListener {
            override fun isToggleOn(key: String): Boolean {
                // Every key is gated by the app_ultron_so toggle. When the toggle is allowed, the
                // experiment parameter named by the key decides, and a missing parameter defaults
                // to 1, which means on. A parameter set to 0 gives false, and a disallowed toggle
                // turns every key off.
                val toggle = Apollo.getToggle("app_ultron_so", true)
                return if (toggle.allow()) {
                    val value = toggle.getExperiment()
                    val enabledInt = value.getParam(key, 1)
                    enabledInt == 1
                } else {
                    false
                }
            }
        }
        val logger = object : Logger(3) {
            private val log = com.didi.sdk.logging.LoggerFactory.getLogger("Ultron", "ultron")

            // Only the first throwable's stack trace is appended. With none, the message is
            // returned unchanged.
            private fun appendError(es: Array<out Throwable>, s: String): String {
                return if (es.isNotEmpty()) {
                    "$s error:${Log.getStackTraceString(es[0])}"
                } else {
                    s
                }
            }

            override fun debug(tag: String, msg: String, vararg throwables: Throwable) {
                val message = appendError(throwables, msg)
                log.debug(message)
            }

            override fun info(tag: String, msg: String, vararg throwables: Throwable) {
                val message = appendError(throwables, msg)
                log.info(message)
            }

            override fun warn(tag: String, msg: String, vararg throwables: Throwable) {
                val message = appendError(throwables, msg)
                log.warn(message)
            }

            override fun error(tag: String, msg: String, vararg throwables: Throwable) {
                val message = appendError(throwables, msg)
                log.error(message)
            }

            // Verbose messages are written at debug level.
            override fun verbose(tag: String, msg: String, vararg throwables: Throwable) {
                val message = appendError(throwables, msg)
                log.debug(message)
            }
        }

        // A caller's non-null logger and listeners are kept, and only the null ones are filled
        // with the defaults above. With no config, a new Config is built from the three defaults.
        val newConfig = config?.let {
            val innerLogger = it.logger ?: logger
            val innerTrackListener = it.trackListener ?: trackListener
            val innerToggleListener = it.toggleListener ?: toggleListener
            it.copy(
                logger = innerLogger,
                trackListener = innerTrackListener,
                toggleListener = innerToggleListener
            )
        } ?: UltronInitializer.Config(logger, trackListener, toggleListener)

        // This line always goes to the local default logger, even when the caller supplied its
        // own.
        logger.debug(
            "{ultron_opt_IOThread}",
            "enableAsyncCache is $enableAsync")

        // Async needs both flags. For example, isAsyncInit true with the cache switch off still
        // runs initSync.
        if (isAsyncInit && enableAsync) {
            UltronInitializer.initAsync(context, newConfig,
                initFinishedCallback)
        } else {
            UltronInitializer.initSync(context, newConfig, initFinishedCallback)
        }

        // The reported cost covers only the time initCore held the calling thread.
        val endTime = System.currentTimeMillis()
        logger.debug(
            "{ultron_opt_IOThread}",
            "ultron init UI_Thread cost: " + (endTime - startTime) + " ms"
        )
    }

    fun addListener(listener: UltronLoadListener) {
        UltronInitializer.addListener(listener)
    }

    fun removeListener(listener: UltronLoadListener) {
        UltronInitializer.removeListener(listener)
    }

}
