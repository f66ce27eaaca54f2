/*
 * Funnels all app logging through one object: the many static accessors return the same instance.
 * Each level has four overloads that fill a missing tag or throwable with null and end in a
 * three-argument method calling LoggerProxy. Nothing here filters or formats messages; that is
 * left to LoggerProxy.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.logger.LoggerProxy;

/**
 * The app's logger: every accessor gives the one instance, every level method hands on to
 * {@link LoggerProxy}. A null tag is logged under "default"; log() writes at info level.
 */
public final class ApiLogger {
    /**
     * Created eagerly at class load, so every accessor returns this one object without locking.
     */
    private static final ApiLogger INSTANCE = new ApiLogger();

    public static ApiLogger getInstance() {
        return INSTANCE;
    }

    public static ApiLogger getLogger() {
        return INSTANCE;
    }

    public static ApiLogger logger() {
        return INSTANCE;
    }

    public static ApiLogger instance() {
        return INSTANCE;
    }

    public static ApiLogger get() {
        return INSTANCE;
    }

    /**
     * Throws NullPointerException when the config has no context.
     */
    public void init(LogConfig config) {
        // No checks here: the config goes to LoggerProxy as it is.
        LoggerProxy.getInstance().initWithConfig(config);
    }

    public void debug(String msg) {
        // Tagless overloads pass a null tag rather than a default string, leaving the fallback to
        // the shared path.
        debug(null, msg, null);
    }

    public void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    /**
     * This overload and debug(String, String) differ only in the second parameter's type, so a
     * call with a literal null second argument is ambiguous to the Java compiler and needs a cast.
     */
    public void debug(String msg, Throwable e) {
        debug(null, msg, e);
    }

    public void debug(String tag, String msg, Throwable e) {
        // Every debug overload ends here, so changing where debug output goes touches only this
        // line.
        LoggerProxy.getInstance().logDebug(tag, msg, e);
    }

    public void trace(String msg) {
        trace(null, msg, null);
    }

    public void trace(String tag, String msg) {
        trace(tag, msg, null);
    }

    public void trace(String msg, Throwable e) {
        trace(null, msg, e);
    }

    public void trace(String tag, String msg, Throwable e) {
        LoggerProxy.getInstance().logTrace(tag, msg, e);
    }

    public void info(String msg) {
        info(null, msg, null);
    }

    public void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public void info(String msg, Throwable e) {
        info(null, msg, e);
    }

    public void info(String tag, String msg, Throwable e) {
        LoggerProxy.getInstance().logInfo(tag, msg, e);
    }

    public void warn(String msg) {
        warn(null, msg, null);
    }

    public void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public void warn(String msg, Throwable e) {
        warn(null, msg, e);
    }

    public void warn(String tag, String msg, Throwable e) {
        LoggerProxy.getInstance().logWarn(tag, msg, e);
    }

    public void error(String msg) {
        error(null, msg, null);
    }

    public void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public void error(String msg, Throwable e) {
        error(null, msg, e);
    }

    public void error(String tag, String msg, Throwable e) {
        LoggerProxy.getInstance().logError(tag, msg, e);
    }

    public void log(String msg) {
        log(null, msg, null);
    }

    public void log(String tag, String msg) {
        log(tag, msg, null);
    }

    public void log(String msg, Throwable e) {
        log(null, msg, e);
    }

    public void log(String tag, String msg, Throwable e) {
        // log is an alias of info: it calls logInfo, so its records carry info level, not a level
        // of their own.
        LoggerProxy.getInstance().logInfo(tag, msg, e);
    }

    /** The short names the net layer logs with (NetSpiDepsApi). */
    public void d(String msg, Throwable e) {
        // These short forms take no tag; each forwards to the matching full-level method with a
        // null tag.
        debug(null, msg, e);
    }

    public void i(String msg, Throwable e) {
        info(null, msg, e);
    }

    public void w(String msg, Throwable e) {
        warn(null, msg, e);
    }

    /**
     * e is error level, matching the short names of android.util.Log.
     */
    public void e(String msg, Throwable e) {
        error(null, msg, e);
    }
}
