/*
 * Stores self-driving map settings in the private SharedPreferences file
 * "map_setting_selfdriving": the current city, the traffic-layer choice, the last known location,
 * and per-user voice-assistant counts and times. Callers get the shared object through
 * getInstance. Each value setter puts its value on the one editor and then calls applyEdits.
 * Per-user keys are userPrefix followed by a fixed suffix, so setUserPrefix has to run before
 * those reads and writes. After release, prefs and editor are null, so getters return their
 * defaults and setters do nothing until getInstance creates a new object.
 */
package v7;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;

public class SelfDrivingLocationSettings {

    /**
     * SelfDrivingSettings declares this same file name and the same key strings, so values written
     * by one class are read by the other.
     */
    public static final String PREFS_NAME = "map_setting_selfdriving";

    public static final String KEY_CURRENT_CITY_ID = "CURRENT_CITY_ID";
    public static final String KEY_CURRENT_CITY_NAME = "CURRENT_CITY_NAME";
    public static final String KEY_OPEN_TRAFFIC_ROAD = "OPEN_TRAFFIC_ROAD";

    public static final String KEY_LAST_LATITUDE = "LAST_LATITUDE";
    public static final String KEY_LAST_LONGITUDE = "LAST_LONGITUDE";

    public static final String SUFFIX_IS_USED_VOICE_ASSIST = "_IS_USED_VOICEASSIST";

    public static final String SUFFIX_LAST_SHOW_VOICE_ASSIST_GUIDE_TIME =
                                                                "_LAST_SHOW_VOICEASSIST_GUIDE_TIME";
    public static final String SUFFIX_LAST_SHOW_VOICE_ASSIST_TIPS_TIME =
                                                                "_LAST_SHOW_VOICEASSIST_TIPS_TIME";
    public static final String SUFFIX_SHOWED_VOICE_ASSIST_GUIDE_TIMES =
                                                                "_SHOWED_VOICEASSIST_GUIDE_TIMES";

    /**
     * One editor is created in the constructor and reused for every write; release sets it to
     * null.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    /**
     * Null until setUserPrefix is called; Java string concatenation then yields keys such as
     * "null_IS_USED_VOICEASSIST".
     */
    public String userPrefix;

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * object; release sets it back to null.
     */
    public static volatile SelfDrivingLocationSettings instance = null;

    public SelfDrivingLocationSettings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }


    /**
     * Only the first call's context is used; later calls ignore their argument and return the same
     * object until release clears it.
     */
    public static SelfDrivingLocationSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (SelfDrivingLocationSettings.class) {
                if (instance == null) {
                    instance = new SelfDrivingLocationSettings(context);
                }
            }
        }
        return instance;
    }

    public void setCurrentCityId(String cityId) {
        if (null != editor) {
            editor.putString(KEY_CURRENT_CITY_ID, cityId);
            applyEdits();
        }
    }

    public String getCurrentCityId() {
        if (null != prefs) {
            // Empty string when no city id has been stored, or after release.
            return prefs.getString(KEY_CURRENT_CITY_ID, "");
        }
        return "";
    }

    public void setCurrentCityName(String cityName) {
        if (null != editor) {
            editor.putString(KEY_CURRENT_CITY_NAME, cityName);
            applyEdits();
        }
    }

    public String getCurrentCityName() {
        if (null != prefs) {
            return prefs.getString(KEY_CURRENT_CITY_NAME, "");
        }
        return "";
    }

    /**
     * @return 返回语音助手首页的引导显示次数
     */
    public int getGuideShowTimes() {
        // Zero when nothing is stored under this user prefix, or after release.
        int times = 0;
        if (null != prefs) {
            times = prefs.getInt(userPrefix + SUFFIX_SHOWED_VOICE_ASSIST_GUIDE_TIMES, times);
        }
        return times;
    }

    public void setGuideShowTimes(int times) {
        if (null != editor) {
            editor.putInt(userPrefix + SUFFIX_SHOWED_VOICE_ASSIST_GUIDE_TIMES, times);
            applyEdits();
        }

    }

    /**
     * 判断用户是否使用过语音助手
     *
     */
    public boolean isUsedVoiceAssist() {
        boolean isUsed = false;
        if (null != prefs) {
            isUsed = prefs.getBoolean(userPrefix + SUFFIX_IS_USED_VOICE_ASSIST, isUsed);
        }
        return isUsed;
    }

    /**
     * 设置语音助手的使用
     *
     */
    public void setUsedVoiceAssist(boolean isUsed) {
        if (null != editor) {
            editor.putBoolean(userPrefix + SUFFIX_IS_USED_VOICE_ASSIST, isUsed);
            applyEdits();
        }

    }

    public void setLastVoiceAssistGuideTime(long time) {
        if (null != editor) {
            editor.putLong(userPrefix + SUFFIX_LAST_SHOW_VOICE_ASSIST_GUIDE_TIME, time);
            applyEdits();
        }
    }

    /**
     *
     * @return 返回最近一次显示语音助手引导的时间
     */
    public long getLastVoiceAssistGuideTime() {
        long showTime = 0;
        if (null != prefs) {
            showTime = prefs.getLong(userPrefix + SUFFIX_LAST_SHOW_VOICE_ASSIST_GUIDE_TIME, showTime);
        }
        return showTime;
    }

    public void setLastVoiceAssistTipsTime(long time) {
        if (null != editor) {
            editor.putLong(userPrefix + SUFFIX_LAST_SHOW_VOICE_ASSIST_TIPS_TIME, time);
            applyEdits();
        }

    }

    /**
     *
     * @return 返回最近一次显示语音助手自动弹出tips的时间
     */
    public long getLastVoiceAssistTipsTime() {
        long showTime = 0;
        if (null != prefs) {
            showTime = prefs.getLong(userPrefix + SUFFIX_LAST_SHOW_VOICE_ASSIST_TIPS_TIME, showTime);
        }
        return showTime;
    }

    public void setUserPrefix(String userPrefix) {
        this.userPrefix = userPrefix;
    }


    /**
     * A null location is ignored and the earlier location is kept. Both coordinates are stored as
     * decimal strings, for example 39.9 becomes "39.9".
     */
    public void setLastLocation(final LatLng location) {
        if (location == null) {
            return;
        }
        // These puts are applied right away, so getLastLocation returns the new value.
        if (null != prefs) {
            editor.putString(KEY_LAST_LATITUDE, String.valueOf(location.latitude));
            editor.putString(KEY_LAST_LONGITUDE, String.valueOf(location.longitude));
            applyEdits();
        }
    }

    public LatLng getLastLocation() {
        if (null != prefs) {
            String latitude = prefs.getString(KEY_LAST_LATITUDE, "");
            String longitude = prefs.getString(KEY_LAST_LONGITUDE, "");
            // Both strings must be present; if only one was ever stored, null is returned.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                // Double.valueOf reverses the String.valueOf used by setLastLocation. A stored
                // string that is not a number throws NumberFormatException.
                double latDouble = Double.valueOf(latitude);
                double longDouble = Double.valueOf(longitude);
                return new LatLng(latDouble, longDouble);
            }
        }
        return null;
    }

    /**
     * apply() updates the in-memory values at once and writes them to disk in the background, so
     * callers do not wait on file I/O.
     */
    public final void applyEdits() {
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * 返回用户选择是否打开路况
     *
     */
    public boolean isOpenTrafficRoad() {
        // Traffic defaults to on: true is returned until false is stored, and also when prefs is
        // null.
        boolean openRoad = true;
        if (null != prefs) {
            openRoad = prefs.getBoolean(KEY_OPEN_TRAFFIC_ROAD, openRoad);
        }
        return openRoad;
    }

    /**
     * 用户选择是否打开路况状态
     *
     */
    public void setOpenTrafficRoad(boolean openRoad) {
        if (null != editor) {
            editor.putBoolean(KEY_OPEN_TRAFFIC_ROAD, openRoad);
            applyEdits();
        }
    }


    /**
     * Pending edits are applied before the references are dropped. Anyone still holding this
     * object then gets defaults from getters and nothing from setters, while the next getInstance
     * builds a new object.
     */
    public void release() {
        applyEdits();
        editor = null;
        prefs = null;
        instance = null;
    }
}
