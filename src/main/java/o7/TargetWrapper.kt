package o7

import android.graphics.drawable.Drawable

/**
 * Hears one image load; every step but the resource is optional.
 */
interface TargetWrapper<Z> {
    fun onStart() {}

    fun onStop() {}

    fun onDestroy() {}

    fun onLoadStarted(placeholder: Drawable?) {}

    fun onLoadFailed(errorDrawable: Drawable?) {}

    fun onLoadCleared(placeholder: Drawable?) {}

    fun onResourceReady(resource: Z)
}
