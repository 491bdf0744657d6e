/*
 * Presents a ServletOutputStream that sends each byte either to a container stream or to a
 * PrintWriter, so one destination can serve both byte and character output. Only print and println
 * of strings reach the HTML watcher. Byte-array writes go through the superclass, which passes
 * them to write(int) one byte at a time.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;

public class EUMInjectedFilter$MyServletOutputStream extends ServletOutputStream {

    final ServletOutputStream delegate;
    private final PrintWriter wDelegate;
    EUMFilterUtil htmlWatcher;
    boolean watching;
    final EUMInjectedFilter filter;

    EUMInjectedFilter$MyServletOutputStream(EUMInjectedFilter filter, ServletOutputStream delegate) {
        this.filter = filter;
        this.delegate = delegate;
        this.wDelegate = null;
    }

    public EUMInjectedFilter$MyServletOutputStream(EUMInjectedFilter filter, PrintWriter delegate) {
        this.filter = filter;
        this.wDelegate = delegate;
        this.delegate = null;
    }

    @Override
    public void write(int b) throws IOException {
        // The constructor leaves exactly one of the two delegates non-null. Writing an int to the
        // PrintWriter emits it as a single character.
        if (wDelegate != null) {
            wDelegate.write(b);
        }
        if (delegate != null) {
            delegate.write(b);
        }
    }

    @Override
    public void println(String s) throws IOException {
        super.println(s);
        // Unlike the writer wrapper, this does not stop sniffing once HTML has been detected.
        if (watching) {
            htmlWatcher.sniff(s, 0, s.length());
        }
    }

    @Override
    public void print(String s) throws IOException {
        super.print(s);
        if (watching) {
            htmlWatcher.sniff(s, 0, s.length());
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        super.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        super.write(b, off, len);
    }

    @Override
    public boolean isReady() {
        // A writer-backed stream always reports ready.
        return delegate == null || delegate.isReady();
    }

    @Override
    public void setWriteListener(WriteListener writeListener) {
        if (delegate == null) {
            // a stream over the response's writer has no non-blocking mode
            throw new IllegalStateException();
        }
        delegate.setWriteListener(writeListener);
    }
}
