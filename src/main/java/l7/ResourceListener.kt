package l7

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

/**
 * Reports either the loaded resource or a GlideWrapperException, with the model and whether it was
 * the first resource.
 */
interface ResourceListener<R> {
    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean
    fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean
}
