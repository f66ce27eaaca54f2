package span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws its text at a size in pixels.
 */
class SymbolSizeSpan(private val sizeInPx: Float) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = sizeInPx
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.textSize = sizeInPx
    }
}
