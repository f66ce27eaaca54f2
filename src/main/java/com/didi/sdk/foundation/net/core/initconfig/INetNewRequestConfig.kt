package com.didi.sdk.foundation.net.core.initconfig

/**
 * The settings of new requests: user, city, the IDC URL rule and the white and black lists.
 */
interface INetNewRequestConfig {

    fun getCityId(): Int

    fun isIdcUrl(url: String): Boolean

    fun getUid(): String?

    fun getUrl(): String?

    fun isLogin(): Boolean

    fun getWhiteList(): List<String>?

    fun getBlackList(): List<String>?
}
