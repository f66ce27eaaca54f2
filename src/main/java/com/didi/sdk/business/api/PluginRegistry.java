package com.didi.sdk.business.api;

import spi.SpiLoader;

/**
 * Finds registered plugins by name (their provider alias).
 */
public final class PluginRegistry {
    private static final PluginRegistry INSTANCE = new PluginRegistry();

    public static PluginRegistry getInstance() {
        return INSTANCE;
    }

    public PluginModel.Plugin getPlugin(String name) {
        return SpiLoader.load(PluginModel.Plugin.class).get(name);
    }
}
