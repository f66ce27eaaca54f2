/*
 * Room type converters that store String lists, IpRecord lists and String-keyed maps as JSON text.
 * The writers serialize with a fresh Gson and turn null input into an empty string. The readers
 * parse through JsonHelper and fall back to an empty collection on null text or a null result.
 */
package converter

import androidx.room.TypeConverter
import com.didiglobal.lolly.data.IpRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import json.JsonHelper
import annotation.Keep2

class Converters {

    companion object {

        /**
         * Converter to save list of String
         */

        @Keep2
        @JvmStatic
        @TypeConverter
        fun stringListToJson(list: List<String>?): String {
            // A null list is stored as an empty string rather than as JSON null.
            return list?.let { Gson().toJson(list) } ?: ""
        }

        @Keep2
        @JvmStatic
        @TypeConverter
        fun toStringList(s: String?): List<String> {
            // The anonymous TypeToken subclass keeps List<String> through erasure, so the parser
            // knows what to build.
            val type: Type = object : TypeToken<List<String>>() {}.type
            if (s == null) return ArrayList()
            return JsonHelper.fromJson(s, type) ?: ArrayList()
        }

        /**
         * Converter to save list of IpRecord
         */

        @Keep2
        @JvmStatic
        @TypeConverter
        fun ipRecordListToJson(list: List<IpRecord>?): String {
            return list?.let { Gson().toJson(list) } ?: ""
        }

        @Keep2
        @JvmStatic
        @TypeConverter
        fun toIpRecordList(s: String?): List<IpRecord> {
            val type: Type = object : TypeToken<List<IpRecord>>() {}.type
            if (s == null) return ArrayList()
            return JsonHelper.fromJson(s, type) ?: ArrayList()
        }

        /**
         * Json to Map Converter
         */

        @Keep2
        @JvmStatic
        @TypeConverter
        fun mapToJson(map: Map<String, Any?>?): String {
            return map?.let { Gson().toJson(map) } ?: ""
        }

        @Keep2
        @JvmStatic
        @TypeConverter
        fun toHashMap(s: String?): HashMap<String, Any> {
            if (s == null) return HashMap()
            // No Type is passed here, so the map's value types come from JsonHelper.toMap.
            return JsonHelper.toMap(s) ?: HashMap()
        }
    }
}
