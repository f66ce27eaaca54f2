package n7

import android.widget.ImageView
import l7.RequestBuilder
import l7.RequestManager
import o7.TargetWrapper

/**
 * An image loading engine behind GlideWrapper, registered in META-INF/services.
 */
interface BaseProvider {
    /** Readies the engine for the scope's loads. */
    fun load(requestManager: RequestManager)

    fun <R> into(requestBuilder: RequestBuilder<R>, imageView: ImageView)

    fun <R> into(requestBuilder: RequestBuilder<R>, targetWrapper: TargetWrapper<R>)

    fun <R> preload(requestBuilder: RequestBuilder<R>)

    /** Cancels the loads of the scope's view and drops the scope's references. */
    fun clear(requestManager: RequestManager)

    fun pause(requestManager: RequestManager)

    fun resume(requestManager: RequestManager)
}
