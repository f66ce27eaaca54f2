/*
 * Reads the app version and device model through SystemUtil.
 */
package deviceinfo;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

/**
 * 设备信息，取自 SystemUtil
 */
public class DeviceInfoUtil {
    public static String getAppVersion(Context context) {
        return SystemUtil.getVersionName(context);
    }

    /**
     * The context is unused, since the model needs none.
     */
    public static String getModel(Context context) {
        return SystemUtil.getModel();
    }
}
