/*
 * Wraps the socket factory of a TLS SSLContext built on the given trust managers; every
 * createSocket overload forwards to it and passes the new socket through enableTls, while cipher
 * suite queries return the delegate's lists unchanged.
 */
package arla.activities.se.arla.android.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/** Socket factory over the given trust managers whose sockets have TLS 1.1 and 1.2 enabled (off by default on old Android); used by SSLUtils. */
public class TLSSocketFactory extends SSLSocketFactory {

	private final SSLSocketFactory delegate;

	public TLSSocketFactory(TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException {
		SSLContext context = SSLContext.getInstance("TLS");
		// Null key managers and a null SecureRandom make the context use the installed providers'
		// defaults.
		context.init(null, trustManagers, null);
		delegate = context.getSocketFactory();
	}

	private Socket enableTls(Socket socket) {
		// Sockets that are not SSLSockets come back untouched.
		if (socket instanceof SSLSocket) {
			((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
		}
		return socket;
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over an existing connected socket; with autoClose true, closing the result
		// also closes that socket.
		return enableTls(delegate.createSocket(socket, host, port, autoClose));
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return enableTls(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return enableTls(delegate.createSocket(host, port, localHost, localPort));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return enableTls(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return enableTls(delegate.createSocket(address, port, localAddress, localPort));
	}
}
