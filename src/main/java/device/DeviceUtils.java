package device;

/**
 * Device facts for the location modules, from {@link DeviceInfo}.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getModel() {
        return DeviceInfo.getModel();
    }

    public static String getDeviceModel() {
        return DeviceInfo.getModel();
    }

    public static boolean isBackground() {
        return DeviceInfo.isBackground();
    }
}
