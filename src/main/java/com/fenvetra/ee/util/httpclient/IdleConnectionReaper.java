/*
 * A Task that, each time it runs, has the HTTP client connection manager close expired pooled
 * connections and then those idle for more than 120 seconds.
 */
package com.fenvetra.ee.util.httpclient;

import java.util.concurrent.TimeUnit;

import org.apache.http.conn.HttpClientConnectionManager;

import com.fenvetra.ee.util.javaspecific.Task;

public class IdleConnectionReaper implements Task {
  private final HttpClientConnectionManager connectionManager;

  public IdleConnectionReaper(final HttpClientConnectionManager ccm) {
    this.connectionManager = ccm;
  }

  public void run() {
    this.connectionManager.closeExpiredConnections();
    this.connectionManager.closeIdleConnections(120, TimeUnit.SECONDS);
  }
}
