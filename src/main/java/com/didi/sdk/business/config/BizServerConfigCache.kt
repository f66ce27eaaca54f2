package com.didi.sdk.business.config

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * The server config as the server wrote it: one preferences store, each key holding its value's
 * JSON text (a plain string as it is).
 */
class BizServerConfigCache(context: Context) {
    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun getJsonObject(key: String): JsonObject? =
        getString(key)?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonObject }?.asJsonObject

    fun getInt(key: String, defaultValue: Int = 0): Int = getString(key)?.toIntOrNull() ?: defaultValue

    fun getLong(key: String, defaultValue: Long = 0L): Long = getString(key)?.toLongOrNull() ?: defaultValue

    fun <T> getList(key: String, type: Type): List<T>? = getString(key)?.let { Gson().fromJson<List<T>>(it, type) }

    companion object {
        const val PREFS_NAME = "biz_server_config"
    }
}
