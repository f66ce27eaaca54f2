package com.didi.sdk.business.api;

import android.os.Parcelable;

/**
 * The kinds of plugin the app finds through spi.SpiLoader.
 */
public interface PluginModel {

    /**
     * A plugin, registered in META-INF/services under this interface and named by the alias of
     * its spi.ServiceProvider annotation.
     */
    interface Plugin {
    }

    /**
     * A named key-value store (made by quavara.QuavaRaFactory).
     */
    interface QuavaRa {
        boolean contains(String key);

        boolean getBoolean(String key, boolean defValue);

        float getFloat(String key, float defValue);

        int getInt(String key, int defValue);

        long getLong(String key, long defValue);

        String getString(String key, String defValue);

        Object getObject(String key, Object defValue);

        Parcelable getParcelable(String key, Parcelable defValue);

        void putBoolean(String key, boolean value);

        void putFloat(String key, float value);

        void putInt(String key, int value);

        void putLong(String key, long value);

        void putString(String key, String value);

        void putObject(String key, Object value);

        /** A null value removes the key. */
        void putParcelable(String key, Parcelable value);

        void remove(String key);

        void clear();
    }

    /**
     * A store whose setters chain, with commit reporting through a callback.
     */
    interface Storage extends QuavaRa {
        void commit(Callback callback);

        Storage setBoolean(String key, boolean value);

        Storage setInt(String key, int value);

        Storage setLong(String key, long value);

        Storage setString(String key, String value);

        Storage setFloat(String key, float value);

        Storage setObject(String key, Object value);

        Storage setParcelable(String key, Parcelable value);

        interface Callback {
            void onResult(boolean success);
        }
    }
}
