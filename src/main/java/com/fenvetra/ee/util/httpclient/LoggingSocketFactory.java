/*
 * Socket factory for the HTTP client that connects a plain socket, closes, logs and rethrows it on
 * a connection failure, and then layers TLS over it with the inherited createLayeredSocket, which
 * sets HTTPS endpoint identification and handshakes. A socket that is already an SSLSocket is only
 * handshaken and returned.
 */
package com.fenvetra.ee.util.httpclient;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpHost;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.protocol.HttpContext;

import com.fenvetra.ee.util.logging.ActivityLogger;

public class LoggingSocketFactory extends SslLayeredSocketFactory
  implements LayeredConnectionSocketFactory {
  final ActivityLogger log;
  private static final String logPrefix = "".intern();

  public LoggingSocketFactory(final ActivityLogger log,
                              final SSLContext sslContext) {
    super(log, sslContext);
    this.log = log;
  }

  /**
   * All instances are equal and share one hash code, so the HTTP client treats any two as the same
   * factory; a subclass instance never matches because the class must be exactly this one.
   */
  @Override
  public boolean equals(final Object obj) {
    return obj != null && obj.getClass().equals(LoggingSocketFactory.class);
  }

  @Override
  public int hashCode() {
    return LoggingSocketFactory.class.hashCode();
  }

  @Override
  public Socket connectSocket(final int connectTimeout,
                              final Socket socket,
                              final HttpHost host,
                              final InetSocketAddress remoteAddress,
                              final InetSocketAddress localAddress,
                              final HttpContext context)
    throws IOException {
    // Reuses a socket the client passes in; otherwise createSocket builds an unconnected one with
    // a 60 second read timeout.
    final Socket plainSoc = socket != null ? socket :
                            createSocket(context);
    try {
      plainSoc.connect(remoteAddress, connectTimeout);
    } catch (IOException ex) {
      try {
        plainSoc.close();
      } catch (IOException ignore) {
      }
      log.info(logPrefix, ex);
      throw ex;
    }

    if (plainSoc instanceof SSLSocket) {
      // httpclient already layered in an sslsocket
      // assume it was done right.
      final SSLSocket sslsoc = (SSLSocket)plainSoc;
      sslsoc.startHandshake();
      return sslsoc;
    } else {
      return createLayeredSocket(plainSoc,
                                 host.getHostName(),
                                 remoteAddress.getPort(),
                                 context);
    }
  }
}
