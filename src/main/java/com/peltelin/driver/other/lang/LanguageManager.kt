package com.peltelin.driver.other.lang

import java.util.Locale

/**
 * The app's language: the default locale's.
 */
class LanguageManager private constructor() {

    fun getLocale(): Locale = Locale.getDefault()

    /**
     * The language tag, e.g. "zh-CN".
     */
    fun getLanguageCode(): String = getLocale().toLanguageTag()

    fun getLanguage(): String = getLocale().language

    companion object {
        private val INSTANCE = LanguageManager()

        @JvmStatic
        fun getInstance(): LanguageManager = INSTANCE
    }
}
