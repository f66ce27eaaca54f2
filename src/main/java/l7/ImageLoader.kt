package l7

import n7.BaseProvider
import tz.ServiceProviders

/**
 * Pauses and resumes the loads of a request scope, through the registered provider (the last
 * one, as in GlideWrapper).
 */
object ImageLoader {
    @JvmStatic
    fun pause(requestManager: RequestManager) {
        ServiceProviders.load(BaseProvider::class.java).lastOrNull()?.pause(requestManager)
    }

    @JvmStatic
    fun resume(requestManager: RequestManager) {
        ServiceProviders.load(BaseProvider::class.java).lastOrNull()?.resume(requestManager)
    }
}
