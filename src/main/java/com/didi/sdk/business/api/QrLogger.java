package com.didi.sdk.business.api;

/**
 * The log the QR screen writes to; each line goes to {@link ApiLogger}.
 */
public final class QrLogger {
    private static final QrLogger INSTANCE = new QrLogger();

    public static QrLogger getInstance() {
        return INSTANCE;
    }

    /** Writes the line at info level. */
    public void info(String line) {
        ApiLogger.getInstance().info(line);
    }
}
