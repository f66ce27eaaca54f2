package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The names voice playing is asked with: a priority and the caller's listener handle.
 */
public final class TtsPlayer {
    private TtsPlayer() {
    }

    /** The play priority (the message player uses 3). */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Priority {
    }

    public interface PlayListener {
    }
}
