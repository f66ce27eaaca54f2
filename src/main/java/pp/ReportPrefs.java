/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. Static getters and
 * setters expose two stored values: a config last-modify string and the time of the first
 * camera-permission request.
 */
package pp;

import android.content.Context;
import android.content.SharedPreferences;

public class ReportPrefs {

    public static final String PREFS_NAME = "key_report";
    public static final String FIRST_TIME_REQUEST_KEY = "first_time_request_cam_per";
    public static final String FETCH_CONFIG_LAST_MODIFY_KEY = "fetch_config_last_modify";
    public static ReportPrefs instance;
    public final SharedPreferences preferences;

    public ReportPrefs(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The first context passed opens the file, and later calls return the same instance whatever
     * context they pass.
     */
    public static synchronized ReportPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportPrefs.class) {
                if (instance == null) {
                    instance = new ReportPrefs(context);
                }
            }
        }
        return instance;
    }

    public static String getFetchConfigLastModify(Context context) {
        // Returns the default when the key has never been written.
        return getInstance(context).preferences.getString(FETCH_CONFIG_LAST_MODIFY_KEY, "");
    }

    public static void setFetchConfigLastModify(Context context, String configLastModify) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following get sees the new value.
        getInstance(context).preferences.edit().putString(FETCH_CONFIG_LAST_MODIFY_KEY, configLastModify).apply();
    }

    public static long getFirstTimeRequestCamPer(Context context) {
        // Reads 0 until a time has been stored.
        return getInstance(context).preferences.getLong(FIRST_TIME_REQUEST_KEY, 0);
    }

    public static void setFirstTimeRequestCamPer(Context context, long time) {
        getInstance(context).preferences.edit().putLong(FIRST_TIME_REQUEST_KEY, time).apply();
    }

}
