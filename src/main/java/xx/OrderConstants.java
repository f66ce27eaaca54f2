package xx;

/**
 * The VDR side's order facts. The sensor listeners hand it each reading (code 0 accelerometer, 1
 * gyroscope, 2 pressure, 3 magnetic, 4 uncalibrated gyroscope, 5 orientation); nothing reads them back.
 */
public final class OrderConstants {
    private static final OrderConstants INSTANCE = new OrderConstants();

    /** The order in service and the driver's state, as the memory check reads them; nothing sets them. */
    public static String orderId;
    public static int driverState;

    public static OrderConstants getInstance() {
        return INSTANCE;
    }

    public void record(float x, float y, float z, int type, long localTimeMills) {
    }
}
