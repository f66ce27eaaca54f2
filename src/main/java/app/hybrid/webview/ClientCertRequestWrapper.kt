/*
 * Adapts the platform WebView client-certificate request to the ClientCertRequest2 interface by
 * forwarding each query and each answer (proceed, ignore, cancel) to the wrapped request. The
 * wrapped request may be null; then queries return null or -1 and answers do nothing, so no reply
 * reaches the WebView.
 */
package app.hybrid.webview

import android.os.Build
import android.webkit.ClientCertRequest
import androidx.annotation.RequiresApi
import wa.ClientCertRequest2
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class ClientCertRequestWrapper constructor(
    private val origin: ClientCertRequest?
) : ClientCertRequest2 {
    override fun getKeyTypes(): Array<String?>? {
        return origin?.keyTypes
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getPort(): Int {
        // Returns -1 when no request is wrapped, because the Int result cannot be null.
        return origin?.port ?: -1
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getHost(): String? {
        return origin?.host
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getPrincipals(): Array<Principal?>? {
        return origin?.principals
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun ignore() {
        origin?.ignore()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?) {
        origin?.proceed(privateKey, chain)
    }

    /**
     * Hands back the wrapped platform request itself, or null, so callers can reach the platform
     * object directly.
     */
    override fun getResult(): Any? {
        return origin
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun cancel() {
        origin?.cancel()
    }
}
