package w30;

/**
 * <p>
 * 版本号提供者。
 * </p>
 */
public interface VersionProvider {
    /**
     * 获取版本号。
     */
    String getVersion();
}
