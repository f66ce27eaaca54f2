package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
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

    /** The parts of text between { and } in size (dp), colour and, if bold, bold; the braces are dropped. */
    @JvmStatic
    fun highlight(text: String?, size: Int, color: Int, bold: Boolean): CharSequence? {
        if (text == null) return null
        val out = SpannableStringBuilder()
        var last = 0
        Regex("\\{([^{}]*)\\}").findAll(text).forEach { match ->
            out.append(text, last, match.range.first)
            val start = out.length
            out.append(match.groupValues[1])
            listOfNotNull(AbsoluteSizeSpan(size, true), ForegroundColorSpan(color), if (bold) StyleSpan(Typeface.BOLD) else null)
                .forEach { out.setSpan(it, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            last = match.range.last + 1
        }
        return out.append(text, last, text.length)
    }
}
