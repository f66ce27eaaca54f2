package im

import android.view.View

object ViewShapeUtil {
    /**
     * Sets the drawable as the view's background; the flag and the number are taken as callers
     * give them, the drawable alone gives the shape.
     */
    @JvmStatic
    fun setBackground(view: View, drawableRes: Int, flag: Boolean, value: Int) {
        view.setBackgroundResource(drawableRes)
    }
}
