package com.didi.sdk.tools.utils

object StringUtil {
    /**
     * True when the text is null or empty.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
