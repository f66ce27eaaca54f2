/*
 * Supplies an IDC URL and host, and whether IDC is enabled.
 */
package com.didi.sdk.foundation.net.core.initconfig

interface INetIDCConfig {

    fun getIdcUrl():String?

    fun getIdcHost(): String?

    fun isIdcEnabled(): Boolean
}
