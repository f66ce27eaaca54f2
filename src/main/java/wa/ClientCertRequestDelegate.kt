/*
 * Wraps another ClientCertRequest2 and passes each query and each response (proceed, ignore,
 * cancel) straight through to it. Values are returned unchanged, so callers see the wrapped
 * request's data and their answer reaches that request.
 */
package wa

import android.content.Context
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Wraps a [ClientCertRequest2] and forwards every call to it.
 */
internal class ClientCertRequestDelegate(delegate: ClientCertRequest2, context: Context) :
    ClientCertRequest2 {
    /**
     * Assigned once in the init block and never replaced, so every forwarded call reaches the same
     * wrapped request.
     */
    private val delegate: ClientCertRequest2

    init {
        this.delegate = delegate
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun proceed(
        privateKey: PrivateKey?,
        chain: Array<X509Certificate?>?
    ) {
        // The key and chain are handed on as given, nulls included, with no check here that they
        // match.
        delegate.proceed(privateKey, chain)
    }

    override fun getPrincipals(): Array<Principal?>? {
        return delegate.getPrincipals()
    }

    override fun getResult(): Any? {
        return delegate.getResult()
    }

    override fun getKeyTypes(): Array<String?>? {
        return delegate.getKeyTypes()
    }

    override fun getPort(): Int {
        return delegate.getPort()
    }

    override fun getHost(): String? {
        return delegate.getHost()
    }

    override fun ignore() {
        delegate.ignore()
    }
}
