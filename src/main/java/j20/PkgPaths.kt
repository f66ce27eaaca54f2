/*
 * Resolves where downloaded packages are stored, under a long-term cache directory and a temporary
 * download directory. Both directory paths are worked out lazily from DownloadMgr.context on first
 * use and then kept in the object's fields. Per-package paths are built as type/key, or key alone
 * when type is empty, below one of those roots; pkgsZipFile places pkgs.zip inside a package's
 * temp path.
 */
package j20

import android.content.Context
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean.PkgsBean
import java.io.File

object PkgPaths {

    /**
     * An empty or null value means the path is not resolved yet; after the first lookup it holds
     * an absolute path for the rest of the process.
     */
    private var cacheDir: String?= ""
    private var tempCacheDir: String? = ""

    /**
     * 临时缓存文件
     */
    fun tempFile(pkgPath:String): File {
        return File(getTempCacheDir(DownloadMgr.context), pkgPath);
    }

    /**
     * 自生文件缓存
     */
    fun cacheFile(pkgPath:String): File {
        return File(getCacheDir(DownloadMgr.context), pkgPath);
    }

    fun pkgsZipFile(pkgsBean: PkgsBean): File {
        // The package's temp path is used as a folder, e.g. type "a" and key "b" give
        // <temp>/a/b/pkgs.zip.
        return File(tempFileFor(pkgsBean), "pkgs.zip")
    }

    /**
     * 下载包缓存文件路径
     */
    fun cacheFileFor(dataBean: PkgsBean): File {
        // TextUtils.isEmpty treats null and "" alike, so either one stores the file directly under
        // the root by key.
        if (!TextUtils.isEmpty(dataBean.type)) {
            return cacheFile(dataBean.type + File.separator + dataBean.key)
        }
        return cacheFile(dataBean.key)
    }

    fun getCacheDir(context: Context): String {
        if (TextUtils.isEmpty(cacheDir)) {
            // getExternalFilesDir can return null when external storage is unavailable, so
            // internal filesDir is used instead.
            cacheDir = (context.getExternalFilesDir("pkgdownload") ?: File(context.filesDir, "pkgdownload")).absolutePath
            return cacheDir!!
        } else {
            return cacheDir!!
        }
    }

    fun getTempCacheDir(context: Context): String {
        if (TextUtils.isEmpty(tempCacheDir)) {
            tempCacheDir =
                (context.getExternalFilesDir("pkgsdownload_temp") ?: File(context.filesDir, "pkgsdownload_temp")).absolutePath
            return tempCacheDir!!
        } else {
            return tempCacheDir!!
        }
    }


    /**
     * 下载包临时文件路径
     */
    fun tempFileFor(dataBean: PkgsBean): File {
        if (!TextUtils.isEmpty(dataBean.type)) {
            return tempFile(dataBean.type + File.separator + dataBean.key)
        }
        return tempFile(dataBean.key)
    }

}
