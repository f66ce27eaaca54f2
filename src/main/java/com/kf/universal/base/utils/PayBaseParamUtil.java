package com.kf.universal.base.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stored pay request parameters: the preferences file "universal_pay_params".
 */
public class PayBaseParamUtil {

    public static final String PREFS_NAME = "universal_pay_params";

    /**
     * Null when the key is not stored.
     */
    public static String getParam(Context context, String key) {
        Object value = getAllParams(context).get(key);
        return value != null ? value.toString() : null;
    }

    public static Map<String, Object> getAllParams(Context context) {
        return new HashMap<String, Object>(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll());
    }
}
