package w30;

/**
 * <p>
 * 设备 ID 提供者。
 * </p>
 */
public interface DeviceIdProvider {
    /**
     * 获取设备 ID。
     */
    String getDeviceId();
}
