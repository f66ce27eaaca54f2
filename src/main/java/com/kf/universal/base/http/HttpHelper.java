package com.kf.universal.base.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins the common parameters with a request object's fields (by Gson, as JSON names them);
 * the object's fields come last. Plain values go as their text, others as JSON.
 */
public class HttpHelper {

    private final Gson gson = new Gson();

    public Map<String, Object> signParams(Map<String, String> baseParams, Object o) {
        Map<String, Object> params = new HashMap<>(baseParams);
        if (o != null) {
            JsonElement tree = gson.toJsonTree(o);
            if (tree.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) tree).entrySet()) {
                    JsonElement value = entry.getValue();
                    params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
        return params;
    }
}
