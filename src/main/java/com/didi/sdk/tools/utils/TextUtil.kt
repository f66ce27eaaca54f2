package com.didi.sdk.tools.utils

import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Text helpers.
 */
object TextUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** The value followed by its unit; empty without a value. */
    @JvmStatic
    fun formatWithUnit(value: String?, unit: String?): String = if (value.isNullOrEmpty()) "" else value + unit.orEmpty()

    /** The value followed by the currency. */
    @JvmStatic
    fun formatValue(value: String?, currency: String?): String = formatWithUnit(value, currency)

    /** The currency symbol followed by the amount; empty without an amount. */
    @JvmStatic
    fun formatAmount(amount: String?, symbol: String?): String = if (amount.isNullOrEmpty()) "" else symbol.orEmpty() + amount

    /** Date and time of ms in the locale of the language tag. */
    @JvmStatic
    fun formatTime(ms: Long, languageCode: String?): String =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.forLanguageTag(languageCode.orEmpty()))
            .format(Date(ms))
}
