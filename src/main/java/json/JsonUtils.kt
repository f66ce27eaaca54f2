package json

import com.google.gson.Gson

/**
 * Objects to JSON through Gson.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(o: Any?): String = gson.toJson(o)
}
