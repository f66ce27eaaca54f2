/*
 * Creates named key-value stores; the second form also takes a systemLog flag.
 */
package quavara

import com.didi.sdk.business.api.PluginModel

/**
 * Makes named key-value stores.
 */
interface StorageFactory {
    fun create(name: String): PluginModel.QuavaRa

    fun create(name: String, systemLog: Boolean): PluginModel.QuavaRa
}
