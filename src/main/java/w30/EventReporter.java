package w30;

import java.util.Map;

/**
 * <p>
 * 异常上报服务。
 * </p>
 */
public interface EventReporter {
    /**
     * 跟踪事件。
     *
     * @param event 事件；不能为空。
     * @param detail 事件详情。
     */
    void track(String event, String detail, Map<String, Object> properties);

    /**
     * 上报异常。
     *
     * @param error 标记；不能为空。
     * @param detail 出错详情。
     */
    void report(String error, String detail);

    /**
     * 清除异常。
     *
     * @param error 标记；不能为空。
     */
    void clear(String error);
}
