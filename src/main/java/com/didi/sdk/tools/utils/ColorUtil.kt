/*
 * Replaces the alpha byte of an ARGB color int with a clamped value, given as 0–255 or as a 0–1
 * ratio; the member extensions simply call the companion functions.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import kotlin.math.min

class ColorUtil {

    fun Int.applyAlpha(@IntRange(from = 0L, to = 255L) alpha: Int): Int {
        return withAlpha(this, alpha)
    }

    fun Int.applyAlphaRatio(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        return withAlphaRatio(this, alpha)
    }

    companion object {
        @keep.Keep2
        @JvmStatic
        fun withAlpha(@ColorInt color: Int, @IntRange(from = 0L, to = 255L) alpha: Int): Int {
            // Alpha is clamped to 0..255 and shifted into the top byte. The mask keeps only the
            // low 24 bits, so the addition acts as OR: 0xFF112233 with 128 gives 0x80112233.
            return ((0.coerceAtLeast(min(255, alpha))).shl(24)) + (color and 0xffffff)
        }

        @keep.Keep2
        @JvmStatic
        fun withAlphaRatio(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
            // The product is truncated before clamping, so 0.5 gives 127 (0x7F) and 1.2 gives 255.
            return (0.coerceAtLeast(min(255, (alpha * 255).toInt()))).shl(24) + (color and 0xffffff)
        }
    }
}
