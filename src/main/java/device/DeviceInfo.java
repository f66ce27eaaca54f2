/*
 * Answers device facts from android.os.Build and the device id from the DeviceInfoApi that
 * SpiLoader finds. Background state comes from ActivityLifecycleManager.
 */
package device;

import android.os.Build;

import com.didi.sdk.business.api.DeviceInfoApi;

import o70.ActivityLifecycleManager;
import spi.SpiLoader;

/**
 * Device facts; the device id comes from the registered {@link DeviceInfoApi}.
 */
public final class DeviceInfo {

    public static String getDeviceId() {
        // The service is looked up again on each call.
        return SpiLoader.load(DeviceInfoApi.class).get().getDeviceId();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String brand() {
        return Build.BRAND;
    }

    public static String model() {
        return Build.MODEL;
    }

    public static String manufacturer() {
        return Build.MANUFACTURER;
    }

    public static String release() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isBackground() {
        // Background means the lifecycle manager reports not started.
        return !ActivityLifecycleManager.getInstance().isStarted();
    }
}
