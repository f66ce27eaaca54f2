/*
 * Keeps one Gson for every call. toMap builds on fromJson with a HashMap type token.
 */
package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * JSON through Gson; malformed input gives null.
 */
object JsonHelper {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = try {
        gson.fromJson<T>(json, type)
    } catch (e: RuntimeException) {
        null
    }

    /**
     * Gson reads JSON numbers in such a map as Double, so 3 comes back as 3.0.
     */
    @JvmStatic
    fun toMap(json: String?): HashMap<String, Any>? =
        fromJson(json, object : TypeToken<HashMap<String, Any>>() {}.type)
}
