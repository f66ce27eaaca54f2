package com.didi.sdk.foundation.net.biz

/**
 * The net layer's key-value store handle (NetRequestManager.getQuavaRa()); no caller reads it, the
 * named stores come from NetSpiDepsApi.getStorage.
 */
class NetKVStorage
