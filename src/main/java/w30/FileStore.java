package w30;

import java.io.File;

/**
 * <p>
 * 文件存储服务。
 * </p>
 */
public interface FileStore {
    /**
     * 获取缓存目录。
     */
    File getCacheDir();

    /**
     * 获取文件列表。
     */
    File[] listFiles();
}
