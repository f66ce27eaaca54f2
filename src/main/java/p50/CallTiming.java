package p50;

/**
 * When a call started; -1 when unknown.
 */
public class CallTiming {
    public final long startTime;

    public CallTiming(long startTime) {
        this.startTime = startTime;
    }
}
