package log;

/**
 * Log callback interface
 *
 */
public interface LogCallback {

    /**
     * info
     */
    int LEVEL_ONE = 1;

    /**
     * warning
     */
    int LEVEL_TWO = 2;

    /**
     * error
     */
    int LEVEL_THREE = 3;

    /**
     * Deliver the log to the upper layer
     *
     * @param level 日志等级，参考 {@link #LEVEL_ONE} {@link #LEVEL_TWO} {@link #LEVEL_THREE} 使用
     * @param log   log、warning、error log
     */
    void onLog(int level, String log);
}
