package xx;

/**
 * The VDR side's order facts and its sensor trace: the last reading of each sensor code (0
 * accelerometer, 1 gyroscope, 2 pressure, 3 magnetic, 4 uncalibrated gyroscope, 5 orientation).
 */
public final class OrderConstants {
    private static final OrderConstants INSTANCE = new OrderConstants();

    /** The order in service and the driver's state, as the memory check reads them; nothing sets them. */
    public static String orderId;
    public static int driverState;

    /** {x, y, z, local time ms} by sensor code. */
    public final float[][] lastReadings = new float[6][];
    public final long[] lastTimes = new long[6];

    public static OrderConstants getInstance() {
        return INSTANCE;
    }

    public void record(float x, float y, float z, int type, long localTimeMills) {
        lastReadings[type] = new float[]{x, y, z};
        lastTimes[type] = localTimeMills;
    }
}
