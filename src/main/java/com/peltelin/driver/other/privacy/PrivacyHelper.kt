package com.peltelin.driver.other.privacy

import com.didi.sdk.business.api.PluginRegistry

/**
 * The user's privacy consent, kept as "privacy_permitted" in the preferences file "privacy";
 * false until given.
 */
class PrivacyHelper private constructor() {

    fun isPermitted(): Boolean =
        PluginRegistry.getInstance().getSharedPreferences(PREFS).getBoolean(KEY_PERMITTED, false)

    companion object {
        const val PREFS = "privacy"
        const val KEY_PERMITTED = "privacy_permitted"
        private val INSTANCE = PrivacyHelper()

        @JvmStatic
        fun getInstance(): PrivacyHelper = INSTANCE
    }
}
