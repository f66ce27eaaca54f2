/*
 * Wraps a Response so that every getter reads from the wrapped instance and every setter writes to
 * it, with nothing stored locally. A value set through this wrapper is then the one read back,
 * through either object.
 */
package wa

import java.io.InputStream

/**
 * A delegating [Response] implementation.
 */
class ForwardingResponse(
    /**
     * Returns the delegate {@link Response} (the original, never `this`).
     */
    private val delegate: Response
) : Response {

    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        delegate.setStatus(statusCode, reasonPhrase)
    }

    /**
     * Returns the delegate's own stream object, so reading from it also consumes the delegate's
     * data.
     */
    override fun getData(): InputStream? = delegate.data

    override fun getStatusCode(): Int = delegate.statusCode

    override fun setMimeType(mimeType: String?) {
        delegate.setMimeType(mimeType)
    }

    override fun getMimeType(): String? = delegate.mimeType

    override fun setData(data: InputStream?) {
        delegate.setData(data)
    }

    override fun getTag(): Any? = delegate.tag

    override fun setHeaders(headers: Map<String, String>?) {
        delegate.setHeaders(headers)
    }

    override fun getEncoding(): String? = delegate.encoding

    override fun getHeaders(): Map<String, String>? = delegate.headers

    override fun getReasonPhrase(): String? = delegate.reasonPhrase

    /**
     * Assigns through the delegate's encoding property, which reaches its setter.
     */
    override fun setEncoding(encoding: String?) {
        delegate.encoding = encoding
    }

}
