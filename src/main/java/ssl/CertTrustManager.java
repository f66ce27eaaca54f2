/*
 * Forwards every trust check to an X509 trust manager built by a default-algorithm
 * TrustManagerFactory. With a certificate, the factory gets a fresh in-memory key store holding
 * only that entry, so only chains leading to that certificate are accepted. With null, the factory
 * is initialised with a null store and falls back to the platform's default trust store.
 */
package ssl;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Accepts the chains the given certificate issued; with no certificate, the platform's default
 * trust.
 */
public class CertTrustManager implements X509TrustManager {
    private final X509TrustManager delegate;

    public CertTrustManager(@Nullable X509Certificate caCertificate) throws NoSuchAlgorithmException, KeyStoreException {
        KeyStore keyStore = null;
        if (caCertificate != null) {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            try {
                // load(null, null) creates an empty key store; setCertificateEntry throws on a
                // store that was never loaded.
                keyStore.load(null, null);
            } catch (IOException | CertificateException e) {
                // Load failures are wrapped, so the constructor declares only the two exception
                // types.
                throw new KeyStoreException(e);
            }
            keyStore.setCertificateEntry("ca", caCertificate);
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        X509TrustManager trustManager = null;
        // If the factory returns several X509 managers, the last one is kept.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManager = (X509TrustManager) manager;
            }
        }
        // Construction fails rather than leave delegate null.
        if (trustManager == null) {
            throw new KeyStoreException("no X509TrustManager");
        }
        delegate = trustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
