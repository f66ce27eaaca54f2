/*
 * Forwards Glide's CustomTarget callbacks to an optional TargetWrapper while asking Glide for a
 * fixed output size. Lifecycle, start and failure callbacks run the superclass first, then reach
 * the wrapper. onLoadCleared and onResourceReady go only to the wrapper, since CustomTarget leaves
 * them abstract.
 */
package k7

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import o7.TargetWrapper

/**
 * CustomTarget throws IllegalArgumentException unless both dimensions are positive or
 * Target.SIZE_ORIGINAL.
 */
class SizedTargetAdapter<T>(private val targetWrapper: TargetWrapper<T>?, outWidth: Int, outHeight: Int) : CustomTarget<T>(outWidth, outHeight) {

    override fun onDestroy() {
        super.onDestroy()
        targetWrapper?.onDestroy()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        targetWrapper?.onLoadCleared(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        targetWrapper?.onLoadFailed(errorDrawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        targetWrapper?.onLoadStarted(placeholder)
    }

    /**
     * The transition is ignored; only the resource is passed on.
     */
    override fun onResourceReady(resource: T & Any, transition: Transition<in T>?) {
        targetWrapper?.onResourceReady(resource)
    }

    override fun onStart() {
        super.onStart()
        targetWrapper?.onStart()
    }

    override fun onStop() {
        super.onStop()
        targetWrapper?.onStop()
    }
}
