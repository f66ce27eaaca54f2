package com.didi.sdk.tools.utils

object hundredonemqmxwyc {
    /**
     * True when the text is null or empty.
     */
    @JvmStatic
    fun hundredonerznydv(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
