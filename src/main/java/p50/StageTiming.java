package p50;

/**
 * When the stage timing of an attempt started; -1 when unknown.
 */
public class StageTiming {
    public final long startTime;

    public StageTiming() {
        this(-1L);
    }

    public StageTiming(long startTime) {
        this.startTime = startTime;
    }
}
