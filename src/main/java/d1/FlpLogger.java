/*
 * Logging sink with three severity methods: log, warn and error.
 */
package d1;

public interface FlpLogger {

    void log(String msg);

    void warn(String msg);

    void error(String msg);
}
