/*
 * Wraps an HTTP response body stream so that closing it also closes the response, and records
 * whether close has run. If the stream is garbage collected while still open, finalize logs a
 * warning with the request's description and then closes it.
 */
package com.fenvetra.ee.util.httpclient;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.methods.CloseableHttpResponse;

import com.fenvetra.ee.util.logging.ActivityLogger;

class ResponseInputStream extends FilterInputStream {
  final AgentHttpClient owner;
  final CloseableHttpResponse response;
  final ActivityLogger log;
  final RequestDescriptor source;
  boolean closed = false;

  ResponseInputStream(final AgentHttpClient owner,
		  final InputStream in,
                      final CloseableHttpResponse response,
                      final ActivityLogger log,
                      final RequestDescriptor source) {
	super(in);
    this.owner = owner;
    this.response = response;
    this.log = log;
    this.source = source;
  }

  public void close() throws IOException {
    try {
      // The finally block closes the response and sets the flag even if closing the body stream
      // throws.
      super.close();
    } finally {
      response.close();
      closed = true;
    }
  }

  private static final String warningPrefix = "".intern();

  @Override
  protected void finalize() throws Throwable {
    if (!closed) {
      log.warn(warningPrefix + source.getDescription());
    }

    try {
      super.finalize();
    } finally {
      try {
        close();
      } catch (Exception e) {
      }
    }
  }
}
