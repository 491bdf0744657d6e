/*
 * Creates and connects sockets for the HTTP client and upgrades them to TLS with the supplied
 * SSLContext. connectSocket builds or reuses a plain socket, binds it to any requested local
 * address, connects with the given timeout, and then either handshakes an existing SSLSocket or
 * wraps the connection through createLayeredSocket. Sockets it creates or wraps get a 60 second
 * read timeout.
 */
package com.fenvetra.ee.util.httpclient;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpHost;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.protocol.HttpContext;

import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.logging.ActivityLoggerImpl;

public class SslLayeredSocketFactory implements LayeredConnectionSocketFactory {

  /**
   * Default logger, replaced by the constructor's logger when that one is non-null.
   */
  private ActivityLogger log = new ActivityLoggerImpl(
    SslLayeredSocketFactory.class.getName());

  private SSLContext sslContext = null;

  private static final int socketTimeoutMillis = 60000;
  private static final String logPrefix = "".intern();

  public SslLayeredSocketFactory(final ActivityLogger log,
                                 final SSLContext sslContext) {
    if (log != null) {
      this.log = log;
    }
    this.sslContext = sslContext;
  }

  /**
   * Equality depends only on the exact runtime class, so all instances of this class compare equal
   * and hash alike.
   */
  @Override
  public boolean equals(final Object obj) {
    return obj != null &&
           obj.getClass().equals(SslLayeredSocketFactory.class);
  }

  @Override
  public int hashCode() {
    return SslLayeredSocketFactory.class.hashCode();
  }

  public Socket createLayeredSocket(final Socket socket,
                                    final String target,
                                    final int port,
                                    final HttpContext context)
    throws IOException {
    // The final true argument makes closing the TLS socket also close the underlying plain socket.
    final SSLSocket sslSoc = (SSLSocket)this.sslContext
      .getSocketFactory()
      .createSocket(socket, target, port, true);
    final SSLParameters sslParams = sslSoc.getSSLParameters();
    // Setting the identification algorithm to HTTPS makes the handshake check that the server
    // certificate matches the target host name.
    sslParams.setEndpointIdentificationAlgorithm("HTTPS");
    sslSoc.setSSLParameters(sslParams);
    sslSoc.setSoTimeout(socketTimeoutMillis);
    // Handshaking here surfaces TLS and certificate failures before the socket is handed back to
    // the client.
    sslSoc.startHandshake();
    return sslSoc;
  }

  public Socket createSocket(final HttpContext context) throws IOException {
    final Socket socket = SocketFactory.getDefault().createSocket();
    socket.setSoTimeout(socketTimeoutMillis);
    return socket;
  }

  public Socket connectSocket(final int connectTimeout,
                              final Socket socket,
                              final HttpHost host,
                              final InetSocketAddress remoteAddress,
                              final InetSocketAddress localAddress,
                              final HttpContext context)
    throws IOException {
    final Socket plainSoc = socket != null ? socket
                                           : createSocket(context);
    if (localAddress != null) {
      plainSoc.bind(localAddress);
    }
    try {
      plainSoc.connect(remoteAddress, connectTimeout);
    } catch (IOException ex) {
      try {
        plainSoc.close();
      } catch (IOException ignore) {
      }
      throw ex;
    }

    if (plainSoc instanceof SSLSocket) {
      // httpclient already layered in an sslsocket
      // assume it was done right.
      final SSLSocket sslsoc = (SSLSocket)plainSoc;
      sslsoc.startHandshake();
      return sslsoc;
    }

    if (log.isDebugEnabled()) {
      log.debug(logPrefix + plainSoc);
    }

    return createLayeredSocket(plainSoc,
                               host.getHostName(),
                               remoteAddress.getPort(),
                               context);
  }
}
