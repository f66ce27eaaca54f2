/*
 * Top-level Android UI helpers: resource lookups that return a fallback instead of throwing, View
 * extensions that edit layout params, Glide image loading that swallows errors, and text
 * highlighting through HighlightUtil. The functions share no state and need no call order. Those
 * taking a Context return early when it is null.
 */
@file:JvmName("ConstantKit")

package com.kf.universal.pay.onecar.util

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/**
 * Gives "" when the context is null or the lookup throws, for example on an unknown id.
 */
fun getStringSafe(context: Context?, @StringRes strId: Int): String {
    context ?: return ""
    return runCatching {
        context.getString(strId)
    }.getOrDefault("")
}

@ColorInt
fun getColorSafe(context: Context?, @ColorRes colorId: Int): Int {
    // The fallback 0 is also fully transparent as a color, so a failed lookup looks the same as a
    // transparent color.
    context ?: return 0
    return runCatching {
        ContextCompat.getColor(context, colorId)
    }.getOrDefault(0)
}

fun getDrawableSafe(context: Context?, @DrawableRes drawableId: Int): Drawable? {
    context ?: return null
    return runCatching {
        ContextCompat.getDrawable(context, drawableId)
    }.getOrNull()
}

/**
 * The params are changed in place and then assigned back, because that assignment is what asks the
 * view to lay out again. The view must already have layout params.
 */
fun View.setWidth(width: Int) {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}

fun View.setHeight(height: Int) {
    val layoutParams = this.layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun View.setSize(width: Int, height: Int) {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
}

// A margin left at Int.MIN_VALUE is not changed.
fun View.setMargin(
    start: Int = Int.MIN_VALUE, top: Int = Int.MIN_VALUE,
    end: Int = Int.MIN_VALUE, bottom: Int = Int.MIN_VALUE
) {
    // Views whose params do not support margins are left unchanged.
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // Only values above Int.MIN_VALUE are applied, so setMargin(top = 8) changes topMargin alone.
    if (start > Int.MIN_VALUE) {
        layoutParams.marginStart = start
    }
    if (top > Int.MIN_VALUE) {
        layoutParams.topMargin = top
    }
    if (end > Int.MIN_VALUE) {
        layoutParams.marginEnd = end
    }
    if (bottom > Int.MIN_VALUE) {
        layoutParams.bottomMargin = bottom
    }
    this.layoutParams = layoutParams
}

fun View.setMarginStart(px: Int) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    layoutParams.marginStart = px
    this.layoutParams = layoutParams
}

fun isHttpUrl(str: String?): Boolean {
    return str?.lowercase()?.startsWith("http") ?: false
}

fun TextView.setGradientColor(startColor: Int, endColor: Int) {
    // The gradient is textSize times the character count wide: 10 characters at 40px give 400px.
    // CLAMP repeats the end colors beyond that width.
    val gradient = LinearGradient(
        0f, 0f, paint.textSize * text.length, paint.textSize,
        startColor, endColor, Shader.TileMode.CLAMP)
    paint?.shader = gradient
}

fun loadImage(context: Context?, url: String?,
    placeholder: Int = 0, imageView: ImageView) {
    context ?: return
    // Any exception from Glide is dropped without a trace.
    try {
        // The placeholder is also shown on error. The default 0 means no image.
        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    } catch (e: Exception) {
    }
}

fun loadImageTarget(context: Context?, url: String?,
    @DrawableRes placeholder: Int = 0, target: Target<Drawable>) {
    context ?: return
    try {
        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(target)
    } catch (e: Exception) {
    }
}

fun loadImageNoPlaceholder(context: Context?, url: String?, imageView: ImageView) {
    context ?: return
    try {
        Glide.with(context)
            .load(url)
            .into(imageView)
    } catch (e: Exception) {
    }
}

fun loadImageRes(context: Context?, @DrawableRes drawable: Int = 0, imageView: ImageView) {
    context ?: return
    try {
        Glide.with(context)
            .load(drawable)
            .into(imageView)
    } catch (e: Exception) {
    }
}

fun highlight(
    input: String?,
    @ColorInt color: Int = 0,
    textSize: Int = 0,
    font: Typeface? = null,
    isBold: Boolean = false
): CharSequence? {
    // Null input gives null without calling HighlightUtil.
    return input?.let {
        HighlightUtil.highlightWithTextSize(it, textSize, color, font, isBold, null)
    }
}

fun TextView.highLight(
    sequence: CharSequence?,
    @ColorInt color: Int = Color.parseColor("#FE01A2"),
    textSize: Int = 0,
    font: Typeface? = null,
    isBold: Boolean = false,
    range: HighlightUtil.HighlightRange? = null,
    emptyAction: ((TextView) -> Unit)? = null
): Boolean {
    // Null or blank text hides the view unless emptyAction is given, which then runs instead of
    // hiding. False tells the caller nothing was shown.
    if (sequence.isNullOrBlank()) {
        if (emptyAction != null) {
            emptyAction(this)
        } else {
            this.visibility = View.GONE
        }
        return false
    }
    this.text = HighlightUtil.highlightWithTextSize(
        sequence.toString(), textSize, color, font, isBold, range
    )
    // The view is made visible again, since an earlier empty call may have set it to GONE.
    this.visibility = View.VISIBLE
    return true
}
