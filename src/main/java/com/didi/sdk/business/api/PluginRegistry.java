package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import quavara.QuavaRaFactory;
import spi.SpiLoader;

/**
 * Finds registered plugins by name (their provider alias), and the app's named stores.
 */
public final class PluginRegistry {
    private static final PluginRegistry INSTANCE = new PluginRegistry();

    public static PluginRegistry getInstance() {
        return INSTANCE;
    }

    public PluginModel.Plugin getPlugin(String name) {
        return SpiLoader.load(PluginModel.Plugin.class).get(name);
    }

    /** The key-value store of that name, of the type QuavaRaFactory's config picks. */
    public PluginModel.QuavaRa getStorage(String name) {
        return new QuavaRaFactory().create(name);
    }

    public SharedPreferences getSharedPreferences(String name) {
        return AppContextHolder.getInstance().getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
