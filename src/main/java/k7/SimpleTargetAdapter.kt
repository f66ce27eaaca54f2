/*
 * Bridges Glide's SimpleTarget callbacks to an optional TargetWrapper. Each lifecycle and load
 * callback runs the superclass behaviour first, then forwards to the wrapper. A null wrapper
 * leaves only the superclass behaviour.
 */
package k7

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import o7.TargetWrapper

/**
 * The no-argument SimpleTarget constructor asks Glide for the image at its original size.
 */
class SimpleTargetAdapter<Z>(private val target: TargetWrapper<Z>?) : SimpleTarget<Z>() {

	override fun onDestroy() {
		super.onDestroy()
		target?.onDestroy()
	}

	override fun onLoadCleared(placeholder: Drawable?) {
		super.onLoadCleared(placeholder)
		target?.onLoadCleared(placeholder)
	}

	override fun onLoadFailed(errorDrawable: Drawable?) {
		super.onLoadFailed(errorDrawable)
		target?.onLoadFailed(errorDrawable)
	}

	override fun onLoadStarted(placeholder: Drawable?) {
		super.onLoadStarted(placeholder)
		target?.onLoadStarted(placeholder)
	}

	/**
	 * The transition is dropped, so the wrapper receives only the loaded resource.
	 */
	override fun onResourceReady(resource: Z & Any, transition: Transition<in Z>?) {
		target?.onResourceReady(resource)
	}

	override fun onStart() {
		super.onStart()
		target?.onStart()
	}

	override fun onStop() {
		super.onStop()
		target?.onStop()
	}
}
