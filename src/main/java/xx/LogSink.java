package xx;

/**
 * Where {@link VdrLogger} writes.
 */
public interface LogSink {
    void error(String content);

    void log(String content);
}
