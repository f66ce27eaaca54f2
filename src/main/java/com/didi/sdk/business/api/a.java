package com.didi.sdk.business.api;

/**
 * The log the QR screen writes to, under the name it uses; each line goes to {@link ApiLogger}.
 */
public final class a {
    private static final a INSTANCE = new a();

    public static a hundredonerznydv() {
        return INSTANCE;
    }

    /** Writes the line at info level. */
    public void hundredonetlyffnhpx(String line) {
        ApiLogger.getInstance().info(line);
    }
}
