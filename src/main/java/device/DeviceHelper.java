/*
 * Gives the Android id from the secure settings and its MD5 in hex.
 */
package device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Device identity.
 */
public final class DeviceHelper {

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing id becomes an empty string, so the hash below still has input.
        return id == null ? "" : id;
    }

    /**
     * The MD5 of the Android id, in hex.
     */
    public static String getEncryptedDeviceId(Context context) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(getAndroidId(context).getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a positive number and %032x left-pads with zeros. The
            // result is always 32 hex digits, even when the first byte is below 0x10.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
