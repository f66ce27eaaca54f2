package com.didi.sdk.tools.utils

/**
 * Text helpers.
 */
object TextUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
