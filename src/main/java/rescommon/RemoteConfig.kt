package rescommon

import com.didi.sdk.business.api.ToggleCenter

/**
 * Remote configs are toggles: a config is on when its toggle is, and its values are the toggle's
 * params (the default when unset).
 */
object RemoteConfig {
    fun <T> get(name: String, key: String, defaultValue: T): T =
        ToggleCenter.getInstance().get(name).getParam(key, defaultValue)

    fun isEnabled(name: String): Boolean = ToggleCenter.getInstance().get(name).isAllow
}
