package util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * Backgrounds and text colours of the guide screens, made from the server's colours.
 */
object DrawableUtils {
    private const val RADIUS = 100f
    private const val STROKE = 2

    /** A rounded left-to-right gradient. */
    @JvmStatic
    fun createGradient(startColor: Int, endColor: Int): GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)).apply {
            cornerRadius = RADIUS
        }

    /** A rounded white button outlined in the colour. */
    @JvmStatic
    fun createButtonBackground(color: Int): GradientDrawable =
        GradientDrawable().apply {
            cornerRadius = RADIUS
            setColor(Color.WHITE)
            setStroke(STROKE, color)
        }

    /** The colour, lighter while pressed or disabled. */
    @JvmStatic
    fun createTextColor(color: Int): ColorStateList {
        val faded = Color.argb(128, Color.red(color), Color.green(color), Color.blue(color))
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(faded, faded, color)
        )
    }

    /** A circle filled with the colour. */
    @JvmStatic
    fun createVoiceOnBackground(color: Int): GradientDrawable = circle(color)

    /** A circle filled with the colour. */
    @JvmStatic
    fun createVoiceOffBackground(color: Int): GradientDrawable = circle(color)

    private fun circle(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }
}
