/*
 * Downloads a zip package over HTTP, writes it to disk and extracts it into a target directory,
 * reporting each stage to a DecompressCallback. download marks the URL busy and fetches it
 * asynchronously. On success it clears the mark, saves the bytes with saveZipFile and passes the
 * file to decompressZip, which deletes the archive afterwards. Two per-instance maps flag URLs
 * being fetched and archives being extracted, so a repeat request for the same key is refused
 * while one is in flight. Every map access is synchronized.
 */
package h3;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.FileUtil;
import com.didi.hawaii.utils.IOUtil;
import com.didi.hawaii.utils.UrlUtil;
import com.didi.hawaii.utils.ZipUtil;

import java.io.File;
import java.util.HashMap;

public class ZipDownLoader {


    /**
     * Keyed by zip file path; an entry is put as true when extraction starts and removed when it
     * ends, so a missing entry or null counts as idle.
     */
    public HashMap<String, Boolean> decompressingMap = new HashMap<>();
    /**
     * Keyed by URL with the same rule: true while a fetch is in flight, removed when it finishes
     * either way.
     */
    public HashMap<String, Boolean> downloadingMap = new HashMap<>();
    public final String tag = "ZipDownLoader";


    public interface DecompressCallback {
        void onDecompressSuccess(String unzipDir);
        void onDownloadSuccess();
        void onDownloadFailed();
        void onError(Exception exception);
    }

    public boolean decompressZip(final String zipFilePath, final String unzipDir, boolean needDelZipFile, DecompressCallback callback) {
        // The lock is the runtime Class object, so it is shared by every instance of that class
        // even though each instance has its own maps.
        synchronized (ZipDownLoader.this.getClass()) {
            if (decompressingMap.get(zipFilePath) != null && decompressingMap.get(zipFilePath)) {
                // A repeat request for a path already being extracted reports onError and returns
                // false without touching the files.
                callback.onError(new Exception("decompressing"));
                HWLog.log(tag, "decompress is doing");
                return false;
            }
            decompressingMap.put(zipFilePath, true);
        }
        // The target directory is wiped before the zip is checked, so earlier extracted content is
        // lost even when the zip turns out to be missing.
        FileUtil.deleteFile(new File(unzipDir));
        File zipFile = new File(zipFilePath);
        if (!zipFile.exists()) {
            callback.onError(new Exception("zip file doesn't exist !"));
            synchronized (ZipDownLoader.this.getClass()) {
                decompressingMap.remove(zipFilePath);
            }
            return false;
        }
        boolean success = ZipUtil.unzipFile(zipFilePath, unzipDir + File.separator);
        if (success) {
            callback.onDecompressSuccess(unzipDir);
        } else {
            // On a failed extraction the zip is removed, so the next attempt must download it
            // again.
            FileUtil.deleteFile(new File(zipFilePath));
            callback.onError(new Exception("decompress zip file failed !"));
        }
        if (needDelZipFile) {
            zipFile.delete();
        }
        // The flag is cleared only after the callbacks have run, so a callback that calls
        // decompressZip again on the same path is refused.
        synchronized (ZipDownLoader.this.getClass()) {
            decompressingMap.remove(zipFilePath);
        }
        return success;
    }

    public void download(final String url, final String dzipFileDir, final String unzipDir, final DecompressCallback callback) {
        synchronized (ZipDownLoader.this.getClass()) {
            // A duplicate download of the same URL returns silently, and no callback fires for it.
            if (downloadingMap.get(url) != null && downloadingMap.get(url)) {
                HWLog.log(tag, "file is downloading");
                return;
            }
            downloadingMap.put(url, true);
        }
        AsyncNetUtils.doGet(url, new AsyncNetUtils.Callback() {
            @Override
            public void onFailed(int erroType, Exception exception) {
                synchronized (ZipDownLoader.this.getClass()) {
                    downloadingMap.remove(url);
                }
                HWLog.log(tag, "download onFailed" + url + exception);
                callback.onDownloadFailed();
            }
            @Override
            public void onSuccess(byte[] result) {
                synchronized (ZipDownLoader.this.getClass()) {
                    downloadingMap.remove(url);
                }
                // onDownloadSuccess fires before the file is saved; if saving then fails, onFailed
                // runs and the same callback also receives onDownloadFailed.
                callback.onDownloadSuccess();
                // For a directory d the archive goes to d/zipPkg/ plus the file name UrlUtil takes
                // from the URL.
                File zipFile = saveZipFile(url, dzipFileDir + File.separator + "zipPkg", result);
                if (null == zipFile) {
                    onFailed(0, new Exception("zip file is null !"));
                    return;
                }
                // Passes true, so the archive is deleted after extraction whatever the outcome.
                decompressZip(zipFile.getAbsolutePath(), unzipDir, true, callback);
            }
        });
    }

    public final File saveZipFile(String url, String dirPath, byte[] result) {
        File dir = new File(dirPath);
        // Deleting the whole zipPkg directory first means it holds at most the one package being
        // saved.
        FileUtil.deleteFile(dir);
        File file = new File(FileUtil.joinPath(dirPath, UrlUtil.getFileName(url)));
        try {
            if (result == null) {
                throw new Exception("download result is null");
            }
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    throw new Exception("create zipFileDir failed");
                }
            }
            // The write may report zero or fewer bytes written, which is rejected below the same
            // way as a null result or a failed mkdirs.
            int len = IOUtil.writeBytes(result, file, false);
            if (len <= 0) {
                throw new Exception("zip file's length = " + len);
            } else {
                HWLog.log(tag, "download " + file.getAbsolutePath() + ", length = " + len);
                return file;
            }
        } catch (Exception e) {
            // Every failure in this block is logged and turned into a null return rather than
            // thrown to the caller.
            HWLog.log(tag, "bytes2File(byte[] result) error = " + e.getMessage());
            return null;
        }
    }
}
