package driver;

/**
 * The driver's order and state as the location monitors read them; nothing in this app sets them.
 */
public final class DriverInfo {
    /** The order in service, null when none. */
    public static String orderId;
    /** 4: serving an order. */
    public static int driverState;

    private DriverInfo() {
    }
}
