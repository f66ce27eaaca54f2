/*
 * Process-wide logger that forwards error and plain messages to a LogSink set by the host. Until a
 * sink is set, or after it is set to null, every message is dropped.
 */
package xx;

/**
 * VDR 内部的log输出
 */
public class VdrLogger {

    public LogSink logSink;

    public static class Holder {
        public static VdrLogger INSTANCE = new VdrLogger();

        public static VdrLogger getInstance() {
            return INSTANCE;
        }
    }

    public static VdrLogger getInstance() {
        return VdrLogger.Holder.getInstance();
    }

    public void setLogSink(LogSink logSink) {
        this.logSink = logSink;
    }

    public void error(String content) {
        if (logSink != null) {
            logSink.error(content);
        }
    }

    public void log(String content) {
        if (logSink != null) {
            logSink.log(content);
        }
    }

}
