package w30;

/**
 * <p>
 * 日志输出接口。
 * </p>
 */
public interface Log {
    /**
     * 是否输出 trace 日志。
     */
    boolean isTraceEnabled();

    /**
     * 输出 trace 日志。
     *
     * @param tag 标记
     * @param message 信息
     * @param e 异常
     */
    void trace(String tag, String message, Throwable e);

    /**
     * 是否输出 debug 日志。
     */
    boolean isDebugEnabled();

    /**
     * 输出 debug 日志。
     *
     * @param tag 标记
     * @param message 信息
     */
    void debug(String tag, String message);

    /**
     * 是否输出普通日志。
     */
    boolean isInfoEnabled();

    /**
     * 输出普通日志。
     *
     * @param tag 标记
     * @param message 信息
     */
    void info(String tag, String message);

    /**
     * 输出普通日志。
     *
     * @param tag 标记
     * @param message 信息
     */
    void print(String tag, String message);

    /**
     * 是否输出警示日志。
     */
    boolean isWarnEnabled();

    /**
     * 输出警示日志。
     *
     * @param tag 标记
     * @param message 信息
     * @param e 异常
     */
    void warn(String tag, String message, Throwable e);
    /**
     * 重要日志。
     */
    void notice(String tag,String message);

    /**
     * 是否输出错误日志。
     */
    boolean isErrorEnabled();
    /**
     * 输出错误日志。
     *
     * @param tag 标记
     * @param message 信息
     * @param e 异常
     */
    void error(String tag, String message, Throwable e);

    /**
     * 输出致命日志。
     *
     * @param tag 标记
     * @param message 信息
     * @param e 异常
     */
    void fatal(String tag, String message, Throwable e);

    /**
     * 输出故障日志。
     *
     * @param tag 标记
     * @param message 信息
     * @param e 异常
     */
    void wtf(String tag, String message, Throwable e);
    /**
     * 输出冗余日志。
     *
     * @param tag 标记
     * @param message 信息
     */
    void verbose(String tag, String message);
}
