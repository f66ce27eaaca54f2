/*
 * One shared Gson instance decodes JSON into the given reflective type.
 */
package rescommon

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * JSON through Gson.
 */
object JsonCodec {
    private val gson = Gson()

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}
