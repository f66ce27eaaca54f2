package com.peltelin.driver.order_serving.serving.util

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.business.api.AppContextHolder

/**
 * The in-trip module's preferences (file "serving_preference").
 */
class ServingPreference private constructor() {

    private val prefs: SharedPreferences
        get() = AppContextHolder.getInstance().appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)

    /** The order id the in-trip screen saved; nothing in this app saves one, so null. */
    fun getSavedOrderId(): String? = prefs.getString(KEY_SAVED_ORDER_ID, null)

    fun removeSavedOrderId() = prefs.edit().remove(KEY_SAVED_ORDER_ID).apply()

    companion object {
        const val NAME = "serving_preference"
        const val KEY_SAVED_ORDER_ID = "saved_order_id"
        private val INSTANCE = ServingPreference()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
