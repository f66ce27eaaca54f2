package background

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.DrawableRes
import shape.ShapeStyle

/**
 * Backgrounds of styled views: the layout's drawable or the one the style makes.
 */
object BackgroundHelper {

    /** The style's shape, or the drawable resId when keepDefault. */
    @JvmStatic
    fun applyShapeBackground(view: View, @DrawableRes resId: Int, keepDefault: Boolean, style: ShapeStyle) {
        if (keepDefault) {
            view.setBackgroundResource(resId)
        } else {
            view.background = style.toDrawable(view.resources.displayMetrics.density)
        }
    }

    /** The shape drawable resId with a stroke (dp) and fill colour, as it is when keepDefault. */
    @JvmStatic
    fun applyTintBackground(
        view: View, @DrawableRes resId: Int, keepDefault: Boolean, strokeWidth: Int, strokeColor: Int, solidColor: Int
    ) {
        val drawable = view.context.getDrawable(resId)?.mutate()
        if (!keepDefault && drawable is GradientDrawable) {
            drawable.setStroke((strokeWidth * view.resources.displayMetrics.density).toInt(), strokeColor)
            drawable.setColor(solidColor)
        }
        view.background = drawable
    }
}
