// Stand-in for the hybrid engine's state snapshot: when it was taken.
package engine;

public final class EngineState {
    public final long time;

    private EngineState(long time) {
        this.time = time;
    }

    public static EngineState snapshot() {
        return new EngineState(System.currentTimeMillis());
    }
}
