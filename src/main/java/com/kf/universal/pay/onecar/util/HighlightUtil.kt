package com.kf.universal.pay.onecar.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

/**
 * Styles a part of a text: the range, or the whole text without one. A 0 colour or size and a
 * null font leave that property as it is.
 */
object HighlightUtil {

    class HighlightRange(val start: Int, val end: Int)

    @JvmStatic
    fun highlightWithTextSize(
        text: String, textSize: Int, color: Int, font: Typeface?, isBold: Boolean, range: HighlightRange?
    ): CharSequence {
        val spannable = SpannableString(text)
        val start = range?.start?.coerceIn(0, text.length) ?: 0
        val end = range?.end?.coerceIn(start, text.length) ?: text.length
        val spans = listOfNotNull(
            if (color != 0) ForegroundColorSpan(color) else null,
            if (textSize > 0) AbsoluteSizeSpan(textSize) else null,
            font?.let { TypefaceSpan(it) },
            if (isBold) StyleSpan(Typeface.BOLD) else null
        )
        spans.forEach { spannable.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return spannable
    }
}
