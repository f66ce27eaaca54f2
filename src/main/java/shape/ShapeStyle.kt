/*
 * Builds GradientDrawables from dp values. The Builder collects radius, stroke and two gradient
 * colours, build copies them into an immutable ShapeStyle, and each toDrawable call makes a new
 * drawable scaled by the caller's density.
 */
package shape

import android.graphics.drawable.GradientDrawable

/**
 * A rounded rectangle with a stroke and a gradient fill (sizes in dp).
 */
class ShapeStyle private constructor(builder: Builder) {
    private val cornerRadius = builder.cornerRadius
    private val strokeColor = builder.strokeColor
    private val strokeWidth = builder.strokeWidth
    /**
     * The gradient runs from startColor to endColor along orientation; an unset colour is 0, which
     * is fully transparent.
     */
    private val colors = intArrayOf(builder.startColor, builder.endColor)
    private val orientation = builder.orientation

    fun toDrawable(density: Float): GradientDrawable = GradientDrawable(orientation, colors).apply {
        // The radius stays a float, e.g. 8 dp at density 2.75 gives 22 px.
        cornerRadius = this@ShapeStyle.cornerRadius * density
        // The stroke width is truncated to whole pixels, e.g. 1 dp at density 1.5 gives 1 px; a
        // width of 0 or less adds no stroke.
        if (strokeWidth > 0) setStroke((strokeWidth * density).toInt(), strokeColor)
    }

    class Builder {
        internal var cornerRadius = 0
        internal var strokeColor = 0
        internal var strokeWidth = 0
        internal var startColor = 0
        internal var endColor = 0
        /**
         * By default startColor is at the top and endColor at the bottom.
         */
        internal var orientation = GradientDrawable.Orientation.TOP_BOTTOM

        fun setCornerRadius(dp: Int) = apply { cornerRadius = dp }
        fun setStrokeColor(color: Int) = apply { strokeColor = color }
        fun setStrokeWidth(dp: Int) = apply { strokeWidth = dp }
        fun setStartColor(color: Int) = apply { startColor = color }
        fun setEndColor(color: Int) = apply { endColor = color }
        fun setOrientation(orientation: GradientDrawable.Orientation) = apply { this.orientation = orientation }
        fun build() = ShapeStyle(this)
    }
}
