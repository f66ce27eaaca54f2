package cancel;

/**
 * Whether the cancel processor is on; nothing turns it on, so it stays off.
 */
public final class CancelProcessorHolder {
    private static final CancelProcessorHolder INSTANCE = new CancelProcessorHolder();

    public static CancelProcessorHolder getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }
}
