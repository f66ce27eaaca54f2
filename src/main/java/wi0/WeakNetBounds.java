package wi0;

/**
 * Bounds of the weak-network settings (WeakNetConfig): a value, raised to the given floor.
 */
public final class WeakNetBounds {

    private WeakNetBounds() {
    }

    public static int atLeast(int floor, int value) {
        return Math.max(floor, value);
    }

    public static double atLeast(double floor, double value) {
        return Math.max(floor, value);
    }
}
