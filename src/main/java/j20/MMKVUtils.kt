/*
 * Stores download package records in MMKV as Gson JSON strings, each keyed by the record's own
 * key, and supports reading, listing, writing and removing them. init must run first: it
 * initializes MMKV, opens the JSON store and then copies records from the older Parcelable store
 * into it. Until init succeeds the store fields stay null, so reads return null and writes and
 * removals do nothing.
 */
package j20

import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean.PkgsBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import h20.logging

object MMKVUtils {
    const val TAG = "MMKVUtils"

    var mmkvPkgJson: MMKV? = null

    @Deprecated(
        "由于老的存储Parcelable方式MMKV存在兼容性问题",
        ReplaceWith(expression = "MMKVUtils#mmkvPkgJson")
    )
    var mmkvPkg: MMKV? = null
    var mmkvPkgDebug: MMKV? = null

    fun getPkg(key: String): PkgsBean? {
        var result: PkgsBean? = null
        //实体化
        try {
            if (!TextUtils.isEmpty(key)) {
                val jsonStr = mmkvPkgJson?.decodeString(key)
                // A missing key gives a null string, which Gson turns into a null result;
                // malformed JSON throws, is logged, and also yields null.
                result = Gson().fromJson(jsonStr, PkgsBean::class.java)
            }
        } catch (e: Exception) {
            logging.error("MMKVUtils putPkg getPkg：", e)
        }
        return result
    }

    /**
     * Returns null only when the JSON store is not open; keys whose value does not parse are left
     * out of the map.
     */
    fun getAllPkg(): HashMap<String, PkgsBean>? {
        val allKeysRet = mmkvPkgJson?.allKeys()
        if (allKeysRet != null) {
            val result = HashMap<String, PkgsBean>()
            try {
                allKeysRet.forEach {
                    val pkg = getPkg(it)
                    pkg?.apply {
                        result[it] = this
                    }
                }
            } catch (e: Exception) {
                logging.error("MMKVUtils getAllPkg 失败：", e)
            }
            return result
        }
        return null
    }

    fun removePkg(pkgBean: PkgsBean) {
        if (!TextUtils.isEmpty(pkgBean.key)) {
            mmkvPkgJson?.remove(pkgBean.key)
        }
    }

    fun transferLegacyPkgs() {
        mmkvPkg = MMKV.mmkvWithID("downloadpkg")
        val jsonPkgKeys = mmkvPkgJson?.allKeys()
        val pkgsAllKeys = mmkvPkg?.allKeys()
        // Legacy records are copied only into an empty JSON store, so they cannot overwrite
        // existing JSON entries.
        if (jsonPkgKeys.isNullOrEmpty()) {
            pkgsAllKeys?.apply { //老数据方式存在且为空时候，将老数据迁移。
                if (isNotEmpty()) {
                    forEach {
                        var pkg: PkgsBean? = null
                        try {
                            // A record that fails to unparcel is skipped rather than copied.
                            pkg = mmkvPkg?.decodeParcelable(it, PkgsBean::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        pkg?.apply {
                            putPkg(this)
                            logging.info("transfer迁移成功：$this")
                        }
                    }
                    // The legacy store is cleared once every key has been tried, including any
                    // records that were skipped.
                    mmkvPkg?.clearAll()
                }
            }
        }
    }

    fun clearAll() {
        mmkvPkgJson?.clearAll()
        mmkvPkg?.clearAll()
    }

    fun putPkg(pkgsBean: PkgsBean) {
        try {
            if (!TextUtils.isEmpty(pkgsBean.key)) {
                // Writing under the record's own key replaces any earlier entry with that key.
                mmkvPkgJson?.encode(pkgsBean.key, Gson().toJson(pkgsBean) ?: "")
            }
        } catch (e: Exception) {
            logging.error("MMKVUtils putPkg 失败：", e)
        }
    }

    /**
     * Returns null on success, or the error message if any step throws; the debug store is opened
     * only after migration finishes.
     */
    fun init(): String? {
        return try {
            MMKV.initialize(DownloadMgr.app)
            mmkvPkgJson = MMKV.mmkvWithID("downloadpkg-json")
            transferLegacyPkgs()
            mmkvPkgDebug = MMKV.mmkvWithID("downloadpkg-debug")
            null
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            throwable.localizedMessage
        }
    }
}
