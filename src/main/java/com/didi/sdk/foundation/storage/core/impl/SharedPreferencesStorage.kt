/*
 * Persists typed values in one private SharedPreferences file, writing every key as
 * toInternalKey(key). Objects are Java-serialised, Base64-encoded and then stored through
 * putString, so they are encoded twice. Parcelables are marshalled and Base64-encoded without
 * encodeValue. contains and getString also accept a value under the plain key, and remove deletes
 * both forms. The puts use apply, so they land asynchronously, while clear commits before
 * returning.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.didi.sdk.business.api.PluginModel
import com.didichuxing.foundation.util.TypeResolver
import storagelog.StorageLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * A key-value store over the SharedPreferences file of the same name. Keys are kept as
 * [toInternalKey] and strings as [encodeValue], the layout MmkvStorage imports from.
 */
class SharedPreferencesStorage(name: String, context: Context, debuggable: Boolean, private val systemLog: Boolean) :
    PluginModel.Storage {
    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getPreferences(): SharedPreferences = preferences

    /**
     * A value under the plain, unprefixed key also counts as present.
     */
    override fun contains(key: String?): Boolean =
        preferences.contains(toInternalKey(key)) || preferences.contains(key)

    /**
     * Booleans, floats, ints and longs are read only under the prefixed key, so a value under the
     * plain key is not seen.
     */
    override fun getBoolean(key: String?, defValue: Boolean) = preferences.getBoolean(toInternalKey(key), defValue)

    override fun getFloat(key: String?, defValue: Float) = preferences.getFloat(toInternalKey(key), defValue)

    override fun getInt(key: String?, defValue: Int) = preferences.getInt(toInternalKey(key), defValue)

    override fun getLong(key: String?, defValue: Long) = preferences.getLong(toInternalKey(key), defValue)

    /** A value under the plain key is returned as it is. */
    override fun getString(key: String?, defValue: String?): String? {
        // The prefixed key wins. Only when it is absent is the plain key read, and that text is
        // returned undecoded.
        val stored = preferences.getString(toInternalKey(key), null)
            ?: return preferences.getString(key, defValue)
        // Stored text that is not valid Base64 makes decodeValue return null, so the caller gets
        // defValue.
        return decodeValue(stored) ?: defValue
    }

    override fun getObject(key: String?, defValue: Any?): Any? = try {
        // getString has already undone encodeValue, so this second decode turns putObject's Base64
        // back into serialised bytes. A missing value returns defValue before any decoding.
        val bytes = Base64.decode(getString(key, null) ?: return defValue, Base64.DEFAULT)
        ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
    } catch (e: Exception) {
        // Any failure, such as bad Base64, a stream error or a class that cannot be found, is
        // logged and answered with defValue.
        StorageLogger.logError(TAG, "Failed to getObject($key)", e, systemLog)
        defValue
    }

    override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {
        // The raw prefixed value is read, because putParcelable stores it without encodeValue.
        val text = preferences.getString(toInternalKey(key), null) ?: return defValue
        // The class to build comes from defValue through TypeResolver; when it yields none,
        // defValue is returned.
        val type = TypeResolver.getRawType(TypeResolver.getType(defValue)) ?: return defValue
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data, so it must be rewound
            // before the CREATOR reads it.
            parcel.setDataPosition(0)
            (type.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel) as Parcelable
        } finally {
            // Errors in this block are not caught and reach the caller, but the parcel is still
            // returned to the pool.
            parcel.recycle()
        }
    }

    override fun putBoolean(key: String?, value: Boolean) {
        preferences.edit().putBoolean(toInternalKey(key), value).apply()
    }

    override fun putFloat(key: String?, value: Float) {
        preferences.edit().putFloat(toInternalKey(key), value).apply()
    }

    override fun putInt(key: String?, value: Int) {
        preferences.edit().putInt(toInternalKey(key), value).apply()
    }

    override fun putLong(key: String?, value: Long) {
        preferences.edit().putLong(toInternalKey(key), value).apply()
    }

    override fun putString(key: String?, value: String?) {
        // A null value stays null through encodeValue, and SharedPreferences treats a null string
        // as removing the key.
        preferences.edit().putString(toInternalKey(key), encodeValue(value)).apply()
    }

    override fun putObject(key: String?, value: Any?) {
        if (value == null) {
            putString(key, null)
            return
        }
        try {
            val out = ByteArrayOutputStream()
            ObjectOutputStream(out).use { it.writeObject(value) }
            putString(key, Base64.encodeToString(out.toByteArray(), Base64.DEFAULT))
        } catch (e: Exception) {
            // Serialisation failures, such as a value that is not Serializable, are logged and
            // nothing is written.
            StorageLogger.logError(TAG, "Failed to putObject($key)", e, systemLog)
        }
    }

    override fun putParcelable(key: String?, value: Parcelable?) {
        // Null deletes both the prefixed and the plain key.
        if (value == null) {
            remove(key)
            return
        }
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // The marshalled bytes are encoded with NO_WRAP, matching the flag getParcelable
            // decodes with.
            preferences.edit().putString(toInternalKey(key), Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).apply()
        } finally {
            parcel.recycle()
        }
    }

    override fun remove(key: String?) {
        // Both key forms are removed, so neither contains nor getString finds the value
        // afterwards.
        preferences.edit().remove(key).remove(toInternalKey(key)).apply()
    }

    override fun clear() {
        preferences.edit().clear().commit()
    }

    override fun commit(callback: PluginModel.Storage.Callback?) {
        // The callback gets the result of committing a fresh editor. With a null callback the
        // whole call, commit included, is skipped.
        callback?.onResult(preferences.edit().commit())
    }

    /**
     * Each set method calls its put counterpart and returns this storage for chaining.
     */
    override fun setBoolean(key: String?, value: Boolean) = apply { putBoolean(key, value) }

    override fun setInt(key: String?, value: Int) = apply { putInt(key, value) }

    override fun setLong(key: String?, value: Long) = apply { putLong(key, value) }

    override fun setString(key: String?, value: String?) = apply { putString(key, value) }

    override fun setFloat(key: String?, value: Float) = apply { putFloat(key, value) }

    override fun setObject(key: String?, value: Any?) = apply { putObject(key, value) }

    override fun setParcelable(key: String?, value: Parcelable?) = apply { putParcelable(key, value) }

    companion object {
        private const val TAG = "SharedPreferencesStorage"
        private const val KEY_PREFIX = "quavara_"

        /**
         * A null key becomes the prefix followed by the text null, since Kotlin string templates
         * and concatenation render null that way.
         */
        @JvmStatic
        fun toInternalKey(key: String?): String = KEY_PREFIX + key

        /** Strings are kept as Base64 of their UTF-8 bytes; null stays null. */
        @JvmStatic
        fun encodeValue(value: String?): String? =
            value?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }

        /** The inverse of [encodeValue]; null for text it did not make. */
        @JvmStatic
        fun decodeValue(value: String?): String? = try {
            // For example, encodeValue("hi") gives "aGk=" and decodeValue("aGk=") gives "hi" back.
            // Text outside the Base64 alphabet throws IllegalArgumentException and yields null.
            value?.let { String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8) }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
