package wi0;

/**
 * Bounds of the weak-network settings (WeakNetConfig): a value, raised to the given floor.
 */
public final class hundredoneogisx_2 {

    private hundredoneogisx_2() {
    }

    public static int hundredoneogisx(int floor, int value) {
        return Math.max(floor, value);
    }

    public static double hundredoneowpyms(double floor, double value) {
        return Math.max(floor, value);
    }
}
