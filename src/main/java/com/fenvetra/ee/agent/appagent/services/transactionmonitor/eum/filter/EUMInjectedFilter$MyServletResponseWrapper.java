/*
 * Generic counterpart of the HTTP response wrapper, for plain ServletResponse objects. It has no
 * header hooks, only the lazy handling of the stream and writer. The same OutputDelegate rules
 * apply, so whichever of getOutputStream or getWriter is called first comes from the container,
 * and the other is built on top of it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.ServletResponse;
import javax.servlet.ServletResponseWrapper;

public class EUMInjectedFilter$MyServletResponseWrapper extends ServletResponseWrapper {

    EUMInjectedFilter$OutputDelegate delegate;
    final EUMInjectedFilter filter;

    public EUMInjectedFilter$MyServletResponseWrapper(EUMInjectedFilter filter, final ServletResponse response) {
        super(response);
        this.filter = filter;
        this.delegate = new EUMInjectedFilter$OutputDelegate(filter);
    }

    @Override
    public ServletOutputStream getOutputStream() throws IOException {
        // Repeated calls return the cached stream instead of wrapping it again.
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
