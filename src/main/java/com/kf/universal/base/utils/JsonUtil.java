package com.kf.universal.base.utils;

import json.JsonHelper;

public class JsonUtil {

    /**
     * Null when the text does not parse into the class.
     */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        return JsonHelper.fromJson(json, clazz);
    }
}
