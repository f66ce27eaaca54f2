/*
 * Declares the file operations a download needs: finding apk, temp and download files, checking
 * storage and free space, creating files and renaming them.
 */
package oz;

import java.io.File;
import java.io.IOException;

public interface DownloadFileManager {
    String APK_SUFFIX = ".apk";
    String TEMP_SUFFIX = ".temp";

    File getApkFile(String fileName);

    boolean isStorageAvailable();

    File getTempFile(String fileName);

    File getDownloadFile(String fileName);

    File createFile(String fileName) throws IOException;

    boolean hasSpace(long fileSize);

    File rename(String fileName) throws IOException;
}
