package device;

/**
 * The app's package facts under the name its callers use.
 */
public final class AppInfo {

    public static String packageName() {
        return com.didi.sdk.business.api.AppInfo.getInstance().getPackageName();
    }
}
