package assistutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The voice assistant's per-user settings: the preferences file "voice_assist", keys
 * "&lt;userId&gt;_guide_bubble_clicked", "&lt;userId&gt;_voice_assist_used" and "&lt;userId&gt;_last_show_guide_time".
 */
public final class VAPreferences {
    public static final String PREFS_NAME = "voice_assist";

    private final SharedPreferences prefs;

    private VAPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** A view of the context's preferences file (the file itself is the one shared state). */
    public static VAPreferences getInstance(Context context) {
        return new VAPreferences(context);
    }

    public void setGuideBubbleClicked(String userId, boolean clicked) {
        prefs.edit().putBoolean(userId + "_guide_bubble_clicked", clicked).apply();
    }

    /** False until the assistant has been used (nothing in the app marks it yet). */
    public boolean isVoiceAssistUsed(String userId) {
        return prefs.getBoolean(userId + "_voice_assist_used", false);
    }

    public long getLastShowVoiceGuideTime(String userId) {
        return prefs.getLong(userId + "_last_show_guide_time", 0L);
    }

    public void setLastShowVoiceGuideTime(String userId, long time) {
        prefs.edit().putLong(userId + "_last_show_guide_time", time).apply();
    }
}
