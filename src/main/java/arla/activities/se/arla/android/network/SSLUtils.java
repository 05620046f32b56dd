/*
 * Helpers for OkHttp TLS setup. On API levels up to Lollipop, enableModernTls installs a
 * TLSSocketFactory built on the platform's default X509 trust manager and limits connections to
 * the MODERN_TLS and COMPATIBLE_TLS specs; on newer levels the builder is returned unchanged. A
 * failure is logged, and the builder comes back with whatever was set before the failure.
 */
package arla.activities.se.arla.android.network;

import android.os.Build;

import arla.activities.se.arla.android.util.log.Log;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public class SSLUtils {

	public static X509TrustManager getSystemTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore initialises the factory with the system default certificates; anything
		// other than exactly one X509TrustManager is rejected, because the OkHttp sslSocketFactory
		// call takes that single manager.
		trustManagerFactory.init((KeyStore) null);
		TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
		if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
			throw new IllegalStateException("Unexpected default trust managers:"
				+ Arrays.toString(trustManagers));
		}
		return (X509TrustManager) trustManagers[0];
	}

	public static boolean allowAllHostnames(final String host, final SSLSession sslSession) {
		// Delegates to HttpsURLConnection's default hostname verifier, so the result is that
		// verifier's verdict for the host and session.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSession);
	}

	public static OkHttpClient.Builder enableModernTls(OkHttpClient.Builder client, boolean isStage) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
			try {
				X509TrustManager trustManager = getSystemTrustManager();
				TrustManager[] trustManagers = new TrustManager[]{trustManager};
				client.sslSocketFactory(new TLSSocketFactory(trustManagers), trustManager);
				// MODERN_TLS is listed first, so OkHttp tries it before falling back to
				// COMPATIBLE_TLS.
				List<ConnectionSpec> spec = Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS);
				client.connectionSpecs(spec);
			} catch (Exception e) {
				Log.error("SSLUtils", "Error while setting Modern TLS", e);
			}
		}
		return client;
	}

}
