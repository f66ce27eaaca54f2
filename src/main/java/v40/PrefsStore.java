/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. The file is named
 * from the DeviceInfo app name plus a _preferences suffix. Each put goes through its own editor
 * finished with apply. Each get returns the given default when the key is absent.
 */
package v40;

import android.content.Context;
import android.content.SharedPreferences;

import z40.DeviceInfo;

/**
 * 配置信息存储
 */
public class PrefsStore {

    public static final String KEY_UPDATE_TYPE = "key_update_type";
    public static final String KEY_TASK_ID = "key_task_id";
    public static final String KEY_UPDATE_INTERVAL = "key_update_interval";
    public static final String KEY_SUUID = "key_suuid";
    public static final String KEY_LAST_VERSION = "key_last_version";
    public static final String KEY_UPDATE_APK_OLD_PATH = "key_update_apk_old_path";
    public static final String KEY_VERSION_ID = "key_version_id";
    public static final String KEY_APP_VERSION = "key_app_version";
    public static PrefsStore instance;
    public SharedPreferences prefs;

    /**
     * The first caller's context decides the file; later calls ignore their context and return the
     * same instance.
     */
    public static PrefsStore getInstance(Context context) {
        if (null == instance) {
            instance = new PrefsStore(context.getApplicationContext());
        }
        return instance;
    }

    public PrefsStore(Context context) {
        String appName = DeviceInfo.getAppName();
        prefs = context.getApplicationContext()
                .getSharedPreferences(appName + "_preferences", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        applyEditor(editor);
    }

    /**
     * Every put method ends here. apply updates the in-memory values at once and writes to disk in
     * the background, so a following get on prefs already sees the change.
     */
    public final void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        applyEditor(editor);
    }

    /**
     * Returns defaultValue when the key was never written. Reading a key stored under another type
     * throws ClassCastException.
     */
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        applyEditor(editor);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
}
