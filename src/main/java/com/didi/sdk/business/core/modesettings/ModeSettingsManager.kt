package com.didi.sdk.business.core.modesettings

/**
 * 接单模式设置.
 */
object ModeSettingsManager {
    /**
     * The destination level the driver chose last (null until one is chosen).
     */
    var selectedDestLevel: String? = null
        private set

    @JvmStatic
    fun onDestLevelSelected(level: String?) {
        selectedDestLevel = level
    }
}
