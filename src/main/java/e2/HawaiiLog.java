/*
 * Creates a shared logger from the logging factory on first use and sends messages through it,
 * prefixing printed lines with the calling thread's name and logged lines with a tag.
 */
package e2;

import logging.Logger;

/**
 * describe: log
 */
public final class HawaiiLog {
    public static Logger logger;

    /**
     * Synchronized so concurrent first calls do not each create a logger; if the factory returns
     * null, the next call tries again.
     */
    public synchronized static Logger getLogger(){
        if (logger != null) {
            return logger;
        }
        logger = com.didi.sdk.logging.LoggerFactory.getLogger("", "hawaii");
        return logger;
    }

    public static void println(String msg) {
        Logger logger = getLogger();
        if (logger != null) {
            // Example: msg "start" on thread "main" prints "[main] start".
            logger.println("[" + getThreadName() + "] " + msg);
        }
    }

    public static void log(String tag, String msg) {
        Logger logger = getLogger();
        if (logger != null) {
            logger.log(tag + " " + msg);
        }
    }

    public static String getThreadName() {
        return Thread.currentThread().getName();
    }
}
