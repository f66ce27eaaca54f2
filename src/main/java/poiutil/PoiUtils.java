/*
 * Keeps the server's history-support flag in the private preference file poi_utils, and maps a
 * failure's cause to an errno.
 */
package poiutil;

import android.content.Context;

public class PoiUtils {
    private static final String PREFS_NAME = "poi_utils";
    private static final String SUPPORT_HISTORY = "support_history";

    /**
     * 服务端是否支持历史记录（最近一次推荐应答的 isSupportHistory）
     */
    public static void saveSupportHistory(Context context, boolean supportHistory) {
        // apply() writes in the background, but a later read in this process already sees the new
        // value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(SUPPORT_HISTORY, supportHistory).apply();
    }

    public static boolean isSupportHistory(Context context) {
        // Reads false until a value has been saved.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(SUPPORT_HISTORY, false);
    }

    /**
     * 失败请求的 errno：没有原因（请求未得到应答）为 -1，有原因（应答无法读取等）为 -2
     */
    public static int errnoOf(Throwable cause) {
        return cause == null ? -1 : -2;
    }
}
