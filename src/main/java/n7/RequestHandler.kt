/*
 * Contract for attaching to and detaching from a RequestManager, and for submitting a
 * RequestBuilder or loading it into an ImageView or TargetWrapper.
 */
package n7

import android.widget.ImageView
import l7.RequestBuilder
import l7.RequestManager
import o7.TargetWrapper
import uz.Keep

@Keep
interface RequestHandler {

    fun attach(requestManager: RequestManager)

    fun detach(requestManager: RequestManager)

    fun <R> submit(request: RequestBuilder<R>)

    fun <R> loadInto(requestBuilder: RequestBuilder<R>, imageView: ImageView)

    fun <R> into(requestBuilder: RequestBuilder<R>, targetWrapper: TargetWrapper<R>)
}
