/*
 * Creates named key-value storage objects, backed by MMKV or by SharedPreferences as the shared
 * config picks. The config and the init flag live in the companion, so every factory instance
 * shares them. Each create call first runs ensureInitialized, which builds a default config
 * through newConfig if initialize has not run yet.
 */
package quavara

import android.os.Build
import com.didi.sdk.business.api.AppEnv
import com.didi.sdk.business.api.Config
import com.didi.sdk.business.api.PluginContext
import com.didi.sdk.business.api.PluginModel
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import keep.Keep2
import storagelog.StorageLogger

class QuavaRaFactory : StorageFactory {

    companion object {
        private const val TAG = "QuavaRaFactory"

        lateinit var config: Config
        /**
         * Volatile so that the unlocked check in ensureInitialized sees the flag written inside
         * the synchronized initialize.
         */
        @Volatile
        private var initialized = false

        @Keep2
        @JvmStatic
        fun newConfig(): Config {
            val app = PluginContext.instance().app
            val isDebuggable = AppEnv.instance().isDebuggable()
            val sdkInt = Build.VERSION.SDK_INT
            // android 10 / 11 走 sp 存储 (1: sp, 2: mmkv)
            var storageType = if (sdkInt == Build.VERSION_CODES.Q || sdkInt == Build.VERSION_CODES.R) {
                1
            } else {
                2
            }
            return Config(app, isDebuggable, storageType, true)
        }

        @Keep2
        @JvmStatic
        @Synchronized
        fun initialize(config: Config) {
            // Only the first call takes effect, so a later config is ignored and MMKV is
            // initialized once.
            if (!initialized) {
                this.config = config
                // mmkv 初始化
                val rootDir = MMKV.initialize(config.app.applicationContext)
                "QuavaRaFactory mmkv init: $rootDir"
                // Set last, so the flag stays false if MMKV.initialize throws and a later call
                // tries again.
                initialized = true
            }
        }

        private fun ensureInitialized() {
            if (!initialized) {
                initialize(newConfig())
            }
        }

    }

    override fun create(name: String): PluginModel.QuavaRa {
        return create(name, false)
    }

    override fun create(name: String, systemLog: Boolean): PluginModel.QuavaRa {
        ensureInitialized()
        // Only type 2 picks MMKV, and any other value falls through to SharedPreferences.
        return if (config.storageType == 2) {
            MmkvStorage(name,
                    config.app.applicationContext,
                    systemLog).also {
                StorageLogger.info(
                        TAG,
                        "create MmkvStorage: $name",
                        systemLog
                )
            }
        } else {
            SharedPreferencesStorage(name,
                    config.app.applicationContext,
                    config.debuggable,
                    systemLog).also {
                StorageLogger.info(
                        TAG,
                        "create SharedPreferencesStorage: $name",
                        systemLog
                )
            }
        }
    }
}
