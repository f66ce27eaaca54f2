package identity;

import android.content.SharedPreferences;

import com.didi.sdk.foundation.tools.AppTools;

import java.util.UUID;

/**
 * The app install's own id: a random UUID made on first use, kept in the preferences file "suuid".
 */
public final class SuuidUtil {

    private static final String KEY = "suuid";

    public static synchronized String getSuuid() {
        SharedPreferences prefs = AppTools.getContext().getSharedPreferences(KEY, 0);
        String suuid = prefs.getString(KEY, null);
        if (suuid == null) {
            suuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, suuid).apply();
        }
        return suuid;
    }
}
