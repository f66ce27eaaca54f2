package com.didi.sdk.logging;

import logging.Logger;

/**
 * Gives the app's named loggers ({@link Logger}, handing on to ApiLogger). The logger takes the
 * first name, or the second when the first is empty.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(String name, String tag) {
        return new Logger(name == null || name.isEmpty() ? tag : name);
    }
}
