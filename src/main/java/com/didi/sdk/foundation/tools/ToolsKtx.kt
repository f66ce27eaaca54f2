/*
 * Top-level helpers for resources, colours, views and drawables. Resource lookups go through one
 * shared ExtFunctionUtil instance or the AppTools application context. The GradientDrawable
 * helpers change the drawable in place and return it, so calls can be chained.
 */
package com.didi.sdk.foundation.tools

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Top-level forms of ExtFunctionUtil's helpers and a few drawable and view helpers.
 */
private val ext = ExtFunctionUtil()

@ColorInt
fun colorOf(id: Int): Int = with(ext) { id.getColorOrZero() }

fun getResString(id: Int): String = with(ext) { id.getStringOrEmpty() }

fun getStringRes(id: Int): String = getResString(id)

fun dimen(id: Int): Float = AppTools.context.resources.getDimension(id)

fun Int.dimenPx(): Int = with(ext) { getDimensionPixelSize() }

fun dimenToPx(id: Int): Int = id.dimenPx()

fun getDimenPx(id: Int): Int = id.dimenPx()

fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false): View =
    with(ext) { this@inflate.inflate(parent, attachToParent) }

@ColorInt
fun parseColor(color: String?, @ColorInt default: Int = Color.TRANSPARENT): Int = with(ext) { color.parseColor(default) }

fun GradientDrawable.solidBackground(@ColorInt color: Int): GradientDrawable = apply { setColor(color) }

/**
 * A two-colour gradient with the given corner radii (top-left, top-right, bottom-right, bottom-left).
 */
fun GradientDrawable.gradientBackground(
    @ColorInt startColor: Int, @ColorInt endColor: Int, orientation: GradientDrawable.Orientation,
    topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
): GradientDrawable = apply {
    this.orientation = orientation
    colors = intArrayOf(startColor, endColor)
    // cornerRadii takes an x and a y radius for each corner in the order top-left, top-right,
    // bottom-right, bottom-left, so each argument appears twice. For example, topLeft 8f fills the
    // first two slots with 8f, 8f.
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}

/**
 * Sets the text, an empty one for null.
 */
fun TextView.setTextSafe(text: CharSequence?) {
    // A null text is replaced with an empty string.
    this.text = text ?: ""
}
