package hybrid

import java.io.InputStream

/**
 * A resource response handed back to a hybrid page in place of the network's.
 */
interface WebResponse {
    fun getOriginal(): Any?

    fun getData(): InputStream?

    fun setData(data: InputStream?)

    fun getStatusCode(): Int

    fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String)

    fun getReasonPhrase(): String?

    fun getResponseHeaders(): Map<String, String>?

    fun setResponseHeaders(headers: Map<String, String>?)

    fun getMimeType(): String?

    fun getEncoding(): String?

    fun setMimeType(mimeType: String?)

    fun setEncoding(encoding: String?)
}
