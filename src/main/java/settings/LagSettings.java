package settings;

/**
 * Lag monitor settings.
 */
public final class LagSettings {
    /** A main-thread message running longer than this (ms) is a block. */
    public static final long LAG = 1000L;
}
