package device;

import android.content.Context;

/**
 * The app's id of this device: the hashed Android id, which is the app's own on Android 8 and later.
 */
public final class DeviceUtil {

    public static String getAppUniId(Context context) {
        return DeviceHelper.getEncryptedDeviceId(context);
    }
}
