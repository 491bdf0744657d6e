/*
 * Wraps an HTTP response so that header and content-length calls are reported to an output
 * delegate before they reach the container, and so that the body stream and writer are handed out
 * through that delegate. Each instance owns one OutputDelegate. The delegate caches whichever of
 * the stream or writer is requested first, and the other is then built on top of it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class EUMInjectedFilter$MyHttpServletResponse extends HttpServletResponseWrapper {

    private EUMInjectedFilter$OutputDelegate delegate;
    final EUMInjectedFilter filter;

    public EUMInjectedFilter$MyHttpServletResponse(EUMInjectedFilter filter, final ServletResponse response) {
        super((HttpServletResponse) response);
        this.filter = filter;
        this.delegate = new EUMInjectedFilter$OutputDelegate(filter);
    }

    @Override
    public void setContentLength(int len) {
        // The delegate sees the length before the container does.
        delegate.contentLengthSet(len);
        super.setContentLength(len);
    }

    @Override
    public void setHeader(final String name, final String value) {
        delegate.sniffHeader(name, value);
        super.setHeader(name, value);
    }

    @Override
    public void addHeader(final String name, final String value) {
        delegate.sniffHeader(name, value);
        super.addHeader(name, value);
    }

    @Override
    public ServletOutputStream getOutputStream() throws IOException {
        // Only the first call builds the stream, and later calls return the cached one. If the
        // writer was obtained first, the stream is layered over that writer, because the servlet
        // API does not allow getWriter and getOutputStream to both be called on one response.
        if (delegate.outputStream == null) {
            if (delegate.writer != null) {
                delegate.setOutputStream(new EUMInjectedFilter$MyServletOutputStream(filter, delegate.writer));
            } else {
                delegate.setOutputStream(super.getOutputStream());
            }
        }
        return delegate.outputStream;
    }

    @Override
    public PrintWriter getWriter() throws IOException {
        // Mirrors getOutputStream: a writer requested after the stream is built on top of that
        // stream instead of asking the container.
        if (delegate.writer == null) {
            if (delegate.outputStream != null) {
                delegate.setWriter(new PrintWriter(new EUMInjectedFilter$MyPrintWriter(filter, delegate.outputStream)));
            } else {
                delegate.setWriter(super.getWriter());
            }
        }
        return delegate.writer;
    }

}
