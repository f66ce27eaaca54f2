/*
 * Provides the plugin key-value storage on top of a multi-process MMKV instance opened under the
 * given name, and on construction imports any SharedPreferences data of the same name before
 * clearing that source. Writes go under the key returned by
 * SharedPreferencesStorage.toInternalKey, and strings also pass through encodeValue. Reads try
 * that internal key first and then the plain key, which covers entries imported under their
 * original keys. Objects are Java-serialized, Base64-encoded and stored through putString, then
 * read back through getString. The set methods call the matching put method and return this for
 * chaining.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import com.didi.sdk.business.api.PluginModel
import com.didi.sdk.tools.utils.closeQuietly
import com.didichuxing.foundation.util.TypeResolver
import com.tencent.mmkv.MMKV
import logger.StorageLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class MmkvStorage(name: String, context: Context, private val systemLog: Boolean) : PluginModel.Storage {
    /**
     * Declared before the init block, so it is already open when the migration at the end of the
     * class runs.
     */
    private val storage: MMKV = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)

    override operator fun contains(key: String?): Boolean {
        // True if either the internal or the plain key exists, matching the two-key lookup used by
        // the getters.
        return storage.contains(SharedPreferencesStorage.toInternalKey(key)) || storage.contains(key)
    }

    override fun commit(factoryCallback: PluginModel.Storage.Callback?) {
        // No write is batched here, so the callback is told true at once.
        factoryCallback?.onResult(true)
    }

    override fun clear() {
        storage.clear()
    }

    override fun putParcelable(key: String?, value: Parcelable?) {
        if (value != null){
            storage.encode(SharedPreferencesStorage.toInternalKey(key),value)
        }else{
            // A null value removes only the internal key, so a plain-key entry stays readable
            // through getParcelable.
            storage.remove(SharedPreferencesStorage.toInternalKey(key))
        }
    }

    override fun getObject(key: String?, defValue: Any?): Any? {
        var `in`: ObjectInputStream? = null
        return try {
            // Going through getString means the stored text has already been run through
            // decodeValue, or moved from a plain key, before Base64 decoding.
            val hex = getString(key, null)
            if (TextUtils.isEmpty(hex)) {
                return defValue
            }
            // Malformed Base64 throws, and the catch below turns that into defValue.
            val bytes = Base64.decode(hex, Base64.DEFAULT) ?: return defValue
            `in` = ObjectInputStream(ByteArrayInputStream(bytes))
            `in`.readObject()
        } catch (e: Exception) {
            StorageLogger.logError(TAG, "Failed to getObject($key)", e, systemLog)
            return defValue
        } finally {
            `in`.closeQuietly()
        }
    }

    override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {
        // The class to decode into comes from the runtime type of defValue.
        val type = TypeResolver.getType(defValue)
        val keyInternal = SharedPreferencesStorage.toInternalKey(key)
        return if (storage.containsKey(keyInternal)){
           storage.decodeParcelable(keyInternal,TypeResolver.getRawType(type) as Class<out Parcelable?>) as Parcelable? ?: defValue
        }else if (storage.containsKey(key)){
            storage.decodeParcelable(key,TypeResolver.getRawType(type) as Class<out Parcelable?>) as Parcelable? ?: defValue
        }else{
            defValue
        }
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        // The plain-key value is the default for the internal-key lookup, so the internal key
        // wins. For example, with plain true and no internal entry, the result is true.
        return storage.getBoolean(SharedPreferencesStorage.toInternalKey(key), storage.getBoolean(key, defValue))
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return storage.getFloat(SharedPreferencesStorage.toInternalKey(key), storage.getFloat(key, defValue))
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return storage.getInt(SharedPreferencesStorage.toInternalKey(key), storage.getInt(key, defValue))
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return storage.getLong(SharedPreferencesStorage.toInternalKey(key), storage.getLong(key, defValue))
    }

    override fun getString(key: String?, defValue: String?): String? {
        val keyInternal = SharedPreferencesStorage.toInternalKey(key)
        return if (contains(keyInternal)) {
            val string =
                storage.getString(keyInternal, null)
            if (string != null) {
                // If decodeValue yields null, the method falls through to defValue.
                val de = SharedPreferencesStorage.decodeValue(string)
                if (de != null) {
                    return de
                }
            }
            defValue
        } else if (contains(key)) {
            // Value stored under the plain key: move it to the internal key
            val string = storage.getString(key, null)
            // Both keys are removed, then putString writes the value back encoded under the
            // internal key. The raw string is returned unchanged.
            remove(key)
            putString(key, string)
            string ?: defValue
        } else {
            defValue
        }
    }

    override fun putObject(key: String?, value: Any?) {
        if (value == null) {
            putString(key, null)
            return
        }
        var out: ByteArrayOutputStream? = null
        var objOut: ObjectOutputStream? = null
        try {
            out = ByteArrayOutputStream()
            objOut = ObjectOutputStream(out)
            objOut.writeObject(value)
            // Flushing first pushes the buffered serialized bytes into out before toByteArray
            // reads them.
            objOut.flush()
            putString(
                key,
                Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
            )
        } catch (e: Exception) {
            // A value that cannot be serialized is logged and nothing is written, so any earlier
            // value under the key stays.
            StorageLogger.logError(TAG, "MmkvStorage Failed to putObject($key)", e, systemLog)
        } finally {
            out.closeQuietly()
            objOut.closeQuietly()
        }
    }

    override fun putBoolean(key: String?, value: Boolean) {
        storage.putBoolean(SharedPreferencesStorage.toInternalKey(key), value)
    }

    override fun putFloat(key: String?, value: Float) {
        storage.putFloat(SharedPreferencesStorage.toInternalKey(key), value)
    }

    override fun putInt(key: String?, value: Int) {
        storage.putInt(SharedPreferencesStorage.toInternalKey(key), value)
    }

    override fun putLong(key: String?, value: Long) {
        storage.putLong(SharedPreferencesStorage.toInternalKey(key), value)
    }

    override fun putString(key: String?, value: String?) {
        // Only the internal key is written, so an old plain-key entry remains until getString
        // migrates it or remove deletes it.
        storage.putString(SharedPreferencesStorage.toInternalKey(key),SharedPreferencesStorage.encodeValue(value))
    }

    override fun remove(key: String?) {
        // Both the plain and the internal forms of the key are removed in one chain.
        storage.remove(key).remove(SharedPreferencesStorage.toInternalKey(key)).commit()
    }

    override fun setBoolean(key: String?, value: Boolean): PluginModel.Storage {
        putBoolean(key, value)
        return this
    }

    override fun setInt(key: String?, value: Int): PluginModel.Storage {
        putInt(key, value)
        return this
    }

    override fun setLong(key: String?, value: Long): PluginModel.Storage {
        putLong(key, value)
        return this
    }

    override fun setString(key: String?, value: String?): PluginModel.Storage {
        putString(key, value)
        return this
    }

    override fun setFloat(key: String?, value: Float): PluginModel.Storage {
        putFloat(key, value)
        return this
    }

    override fun setObject(key: String?, value: Any?): PluginModel.Storage {
        putObject(key, value)
        return this
    }

    override fun setParcelable(key: String?, value: Parcelable?): PluginModel.Storage {
        putParcelable(key, value)
        return this
    }

    /**
     * 迁移从[SharedPreferencesStorage]迁移到[MmkvStorage]
     *
     * @param newStorage  to a new MmkvStorage
     * @param name         name
     */
    private fun migrateFromSharedPreferences(newStorage:MMKV, name: String, context: Context) {
        val sharedPreferencesStorage = SharedPreferencesStorage(name, context, false, systemLog)
        // All preference entries are copied under their original keys, which is why the getters
        // fall back to the plain key.
        newStorage.importFromSharedPreferences(sharedPreferencesStorage.getPreferences())
        // Clearing the source after the import stops the same data from being imported again by a
        // later construction.
        sharedPreferencesStorage.clear()
    }

    companion object {
        private const val TAG = "MmkvStorage"
    }

    init {
        // Runs on every construction, after storage has been opened.
        migrateFromSharedPreferences(storage,name, context)
    }
}
