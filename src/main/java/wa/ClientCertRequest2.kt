package wa

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * A request for a client certificate that can be proceeded with a certificate, ignored or cancelled.
 */
interface ClientCertRequest2 : BaseCallback {
    /**
     * Returns the acceptable certificate issuers. Can be null.
     * @return the acceptable certificate issuers.
     */
    fun getPrincipals(): Array<Principal?>?

    /**
     * Returns the acceptable types of asymmetric keys. Can be null.
     * @return the acceptable types of asymmetric keys.
     */
    fun getKeyTypes(): Array<String?>?

    /**
     * Returns the host name of the server requesting the certificate. Can be null.
     * @return the host name of the server requesting the certificate.
     */
    fun getHost(): String?

    /**
     * Returns the port number of the server requesting the certificate.
     * @return the port number of the server requesting the certificate.
     */
    fun getPort(): Int

    /**
     * Responds to the request with the specified private key and client certificate chain.
     * @param privateKey The private key matching the public key of the client cert chain.
     * @param chain The client certificate chain.
     */
    fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?)

    /**
     * Ignores the request.
     */
    fun ignore()

    /**
     * Responds to the request by cancelling the request.
     */
    fun cancel()
}
