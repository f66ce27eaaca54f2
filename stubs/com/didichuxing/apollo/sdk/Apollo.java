// Stand-in for the toggle SDK (Apollo). Every toggle name answers: values come from the shipped
// assets file apollo_toggles.json, overlaid by the preferences store apollo_toggles (one entry a
// toggle name, a JSON object {"allow": true, "params": {...}}); a toggle set nowhere is off and
// its experiment holds empty params, so each param answers its default, as does a param that does not
// convert to the default's type.
package com.didichuxing.apollo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Apollo {
    public static final String ASSET_FILE = "apollo_toggles.json";
    public static final String PREFS_NAME = "apollo_toggles";

    private static final List<OnToggleStateChangeListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static JSONObject shipped;

    private Apollo() {
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** defaultAllow answers for a toggle that is set nowhere. */
    public static IToggle getToggle(String name, boolean defaultAllow) {
        JSONObject entry = entry(name);
        return new Toggle(name, entry == null ? defaultAllow : entry.optBoolean("allow", false), entry);
    }

    /**
     * Writes one toggle into the preferences overlay (json like {"allow": true, "params": {"k": 3}};
     * null removes it) and tells the state listeners.
     */
    public static void setToggle(String name, String json) {
        SharedPreferences.Editor editor = context().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (json == null) {
            editor.remove(name);
        } else {
            editor.putString(name, json);
        }
        editor.commit();
        for (OnToggleStateChangeListener listener : LISTENERS) {
            listener.onStateChanged();
        }
    }

    public static void addToggleStateChangeListener(OnToggleStateChangeListener listener) {
        LISTENERS.add(listener);
    }

    /** The values are local, so they are loaded already: the listener hears it at once. */
    public static void addCacheLoadedListener(OnCacheLoadedListener listener) {
        listener.onCacheLoaded();
    }

    public static void removeCacheLoadedListener(OnCacheLoadedListener listener) {
    }

    private static JSONObject entry(String name) {
        if (name == null) {
            return null;
        }
        Context context = context();
        String stored = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(name, null);
        try {
            if (stored != null) {
                return new JSONObject(stored);
            }
            return shipped(context).optJSONObject(name);
        } catch (JSONException e) {
            throw new IllegalStateException("toggle " + name + " is not a JSON object", e);
        }
    }

    private static synchronized JSONObject shipped(Context context) throws JSONException {
        if (shipped == null) {
            String text = "{}";
            try (InputStream in = context.getAssets().open(ASSET_FILE)) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (java.io.IOException ignored) {
                // no shipped file: nothing is set
            }
            shipped = new JSONObject(text.trim().isEmpty() ? "{}" : text);
        }
        return shipped;
    }

    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Toggle implements IToggle {
        private final String name;
        private final boolean allow;
        private final IExperiment experiment;

        Toggle(String name, boolean allow, JSONObject entry) {
            this.name = name;
            this.allow = allow;
            this.experiment = new Experiment(entry == null
                    ? new JSONObject(Collections.singletonMap("params", new JSONObject())) : entry);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean allow() {
            return allow;
        }

        @Override
        public boolean getAllow() {
            return allow;
        }

        @Override
        public IExperiment getExperiment() {
            return experiment;
        }
    }

    private static final class Experiment implements IExperiment {
        private final JSONObject json;

        Experiment(JSONObject json) {
            this.json = json;
        }

        @Override
        public JSONObject getJsonObject() {
            return json;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
            JSONObject params = json.optJSONObject("params");
            Object value = params == null ? null : params.opt(key);
            if (value == null || value == JSONObject.NULL) {
                return defaultValue;
            }
            String text = String.valueOf(value);
            try {
                if (defaultValue instanceof Integer) {
                    return (T) (value instanceof Number ? (Object) ((Number) value).intValue() : Integer.valueOf(text));
                } else if (defaultValue instanceof Long) {
                    return (T) (value instanceof Number ? (Object) ((Number) value).longValue() : Long.valueOf(text));
                } else if (defaultValue instanceof Double) {
                    return (T) (value instanceof Number ? (Object) ((Number) value).doubleValue() : Double.valueOf(text));
                } else if (defaultValue instanceof Float) {
                    return (T) (value instanceof Number ? (Object) ((Number) value).floatValue() : Float.valueOf(text));
                }
            } catch (NumberFormatException e) {
                return defaultValue;
            }
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(text);
            } else if (defaultValue instanceof String) {
                return (T) text;
            }
            return (T) value;
        }

        @Override
        public String getString(String key, String defaultValue) {
            return getParam(key, defaultValue);
        }

        @Override
        public int getInt(String key, int defaultValue) {
            return getParam(key, defaultValue);
        }
    }
}
