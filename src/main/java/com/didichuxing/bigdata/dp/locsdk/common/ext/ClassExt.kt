/*
 * Reports whether a class with this fully qualified name can be loaded.
 */
package com.didichuxing.bigdata.dp.locsdk.common.ext

public fun String.isClassExists(): Boolean =
    try {
        Class.forName(this)
        true
    } catch (ex:ClassNotFoundException) {
        false
    }
