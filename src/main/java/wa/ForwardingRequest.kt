/*
 * Wraps a Request and answers every query by reading the matching value from the wrapped instance
 * at call time. No state is kept besides the delegate, so results always follow the delegate's
 * current values.
 */
package wa

import android.net.Uri
import ua.ResourceError

/**
 * A delegating {@link Request} implementation.
 */
class ForwardingRequest(
    /**
     * Returns the delegate {@link Request} (the original, never `this`).
     */
    private val delegate: Request
) : Request {

    override fun getMethod(): String? = delegate.method

    override fun getUrl(): Uri? = delegate.url

    override fun isForMainFrame() = delegate.isForMainFrame

    override fun getError(): ResourceError? = delegate.error

    override fun getTag(): Any? = delegate.tag

    /**
     * The map is handed back exactly as the delegate returns it, with no copy or filtering here.
     */
    override fun getRequestHeaders(): Map<String, String>? = delegate.requestHeaders

    override fun hasGesture() = delegate.hasGesture()

    override fun getAdditionalHttpHeaders(): Map<String, String>? = delegate.additionalHttpHeaders

    override fun getReferrer(): String? = delegate.referrer

    override fun isRedirect() = delegate.isRedirect
}
