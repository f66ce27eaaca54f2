package w30;

/**
 * <p>
 * 业务耗时跟踪器。
 * </p>
 */
public interface TimeTracker {
    /**
     * 返回耗时时间。
     */
    long getElapsed();

    /**
     * 重置计数起点。
     */
    void reset();
}
