/*
 * Builds a TLS socket factory whose only trust manager is created from one CA certificate given as
 * text and parsed by parseCertificate.
 */
package ssl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class CertSocketFactory {

    public final CertTrustManager trustManager;
    public final SSLSocketFactory socketFactory;

    public CertSocketFactory(String caCertificate) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        // The certificate is parsed before the context exists, and a null result from
        // parseCertificate is passed to the trust manager unchanged.
        this.trustManager = new CertTrustManager(parseCertificate(caCertificate));
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and a null random source
        // selects the default one.
        context.init(null, new TrustManager[]{trustManager}, null);
        this.socketFactory = context.getSocketFactory();
    }

    public SSLSocketFactory getSocketFactory() {
        return this.socketFactory;
    }

    /**
     * Returns null for null or blank text and for any parse failure, which is printed rather than
     * thrown; the X.509 factory accepts PEM or DER input.
     */
    public static X509Certificate parseCertificate(String caCertificate) {
        if (caCertificate == null || caCertificate.trim().isEmpty())
            return null;

        InputStream in = new ByteArrayInputStream(caCertificate.getBytes());
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            return (X509Certificate) cf.generateCertificate(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                in.close();
            } catch (Throwable ignore) {
            }
        }
    }

}
