package com.didi.sdk.business.api;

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
}
