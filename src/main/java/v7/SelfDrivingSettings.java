/*
 * Keeps self-driving map settings in the private SharedPreferences file "map_setting_selfdriving",
 * the same file and key strings that SelfDrivingLocationSettings uses, and adds hot-activity show
 * counts and show and join times. getInstance returns one lazily created object. Each value setter
 * writes through the shared editor and then calls applyEdits. Voice-assistant keys start with
 * userPrefix, set by setUserPrefix, while hot-activity keys start with the user id read from
 * DrivingSdkParams on each call, so the two groups use separate prefixes. release applies pending
 * edits and clears prefs, editor and the singleton.
 */
package v7;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.nav.driving.sdk.params.DrivingSdkParams;

public class SelfDrivingSettings {

    public static final String PREFS_NAME = "map_setting_selfdriving";

    public static final String KEY_CURRENT_CITY_ID = "CURRENT_CITY_ID";
    public static final String KEY_CURRENT_CITY_NAME = "CURRENT_CITY_NAME";
    public static final String KEY_OPEN_TRAFFIC_ROAD = "OPEN_TRAFFIC_ROAD";

    public static final String KEY_LAST_LATITUDE = "LAST_LATITUDE";
    public static final String KEY_LAST_LONGITUDE = "LAST_LONGITUDE";
    /**
     * These names are appended to the current user id with no separator, so if getUserId returns
     * 42, the show count is stored under "42old_self_driving_hotactivity_show_times".
     */
    public static final String KEY_HOT_ACTIVITY_LAST_SHOW = "old_self_driving_hotactivity_last_show";
    public static final String KEY_HOT_ACTIVITY_LAST_JOIN = "old_self_driving_hotactivity_last_join";
    public static final String KEY_HOT_ACTIVITY_SHOW_TIMES = "old_self_driving_hotactivity_show_times";

    public static final String SUFFIX_IS_USED_VOICE_ASSIST = "_IS_USED_VOICEASSIST";

    public static final String SUFFIX_LAST_SHOW_VOICE_ASSIST_GUIDE_TIME =
                                                                "_LAST_SHOW_VOICEASSIST_GUIDE_TIME";
    public static final String SUFFIX_LAST_SHOW_VOICE_ASSIST_TIPS_TIME =
                                                                "_LAST_SHOW_VOICEASSIST_TIPS_TIME";
    public static final String SUFFIX_SHOWED_VOICE_ASSIST_GUIDE_TIMES =
                                                                "_SHOWED_VOICEASSIST_GUIDE_TIMES";

    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    /**
     * Null until setUserPrefix runs; the voice-assistant keys then begin with the text "null".
     */
    public String userPrefix;

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile SelfDrivingSettings instance = null;

    public SelfDrivingSettings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }


    /**
     * Only the first caller's context is used; later calls return the existing object until
     * release sets instance to null.
     */
    public static SelfDrivingSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (SelfDrivingSettings.class) {
                if (instance == null) {
                    instance = new SelfDrivingSettings(context);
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

    /**
     * Empty string when nothing is stored, or after release has cleared prefs.
     */
    public String getCurrentCityId() {
        if (null != prefs) {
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
     * The user id is looked up through DrivingSdkParams on each call, so the count is written for
     * whichever user is current at this moment.
     */
    public void setHotActivityShowTimes(int times) {
        if (null != editor) {
            editor.putInt(DrivingSdkParams.getInstance().getUserInfo().getUserId() +
                    KEY_HOT_ACTIVITY_SHOW_TIMES, times);
            applyEdits();
        }
    }

    /**
     * Zero when the current user has no stored count. After release, prefs is null and
     * DrivingSdkParams is not consulted at all.
     */
    public int getHotActivityShowTimes() {
        int times = 0;
        if (null != prefs) {
            times = prefs.getInt(DrivingSdkParams.getInstance().getUserInfo().getUserId() +
                    KEY_HOT_ACTIVITY_SHOW_TIMES, times);
        }
        return times;
    }


    /**
     * 判断用户是否使用过语音助手
     *
     */
    public boolean isUsedVoiceAssist() {
        boolean isUsed = false;
        if (null != prefs) {
            // Defaults to false, so a user prefix with no stored flag counts as never having used
            // the assistant.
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
     * apply() updates the in-memory values at once and writes them to disk in the background, so a
     * read right after a setter already sees the new value.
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
     * Zero when no show time is stored for the current user id, or after release.
     */
    public long getHotActivityLastShow() {
        long time = 0;
        if (null != prefs) {
            time = prefs.getLong(DrivingSdkParams.getInstance().getUserInfo().getUserId() +
                    KEY_HOT_ACTIVITY_LAST_SHOW, time);
        }
        return time;
    }

    public void setHotActivityLastShow(long time) {
        if (null != editor) {
            editor.putLong(DrivingSdkParams.getInstance().getUserInfo().getUserId() +
                    KEY_HOT_ACTIVITY_LAST_SHOW, time);
            applyEdits();
        }
    }

    /**
     * The join time has its own key, so recording a join leaves the last show time and the show
     * count unchanged.
     */
    public long getHotActivityLastJoin() {
        long time = 0;
        if (null != prefs) {
            time = prefs.getLong(DrivingSdkParams.getInstance().getUserInfo().getUserId() +
                    KEY_HOT_ACTIVITY_LAST_JOIN, time);
        }
        return time;
    }

    public void setHotActivityLastJoin(long time) {
        if (null != editor) {
            editor.putLong(DrivingSdkParams.getInstance().getUserInfo().getUserId() +
                    KEY_HOT_ACTIVITY_LAST_JOIN, time);
            applyEdits();
        }
    }

    /**
     * Edits are applied before the references are cleared. Since instance becomes null, the next
     * getInstance builds a new object, while old references keep returning defaults and ignoring
     * writes.
     */
    public void release() {
        applyEdits();
        editor = null;
        prefs = null;
        instance = null;
    }
}
