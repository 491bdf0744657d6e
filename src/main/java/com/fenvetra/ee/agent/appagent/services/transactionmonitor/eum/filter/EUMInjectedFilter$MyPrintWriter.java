/*
 * Wraps a PrintWriter or a byte stream so that written characters also pass through an HTML
 * watcher until that watcher reports HTML. Each override writes to the underlying writer first and
 * then feeds the same characters to sniff. The output delegate fills in the htmlWatcher and
 * watching fields; until watching is true, the writer only passes data through.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter;

import java.io.PrintWriter;

public class EUMInjectedFilter$MyPrintWriter extends PrintWriter {
    EUMFilterUtil htmlWatcher;
    boolean watching;
    final EUMInjectedFilter filter;

    public EUMInjectedFilter$MyPrintWriter(EUMInjectedFilter filter, PrintWriter wDelegate) {
        super(wDelegate);
        this.filter = filter;
    }

    public EUMInjectedFilter$MyPrintWriter(EUMInjectedFilter filter, EUMInjectedFilter$MyServletOutputStream myServletOutputStream) {
        super(myServletOutputStream);
        this.filter = filter;
    }

    @Override
    public void write(char[] buf, final int off, final int len) {
        super.write(buf, off, len);
        // sniff is given an end index, not a length: with off 3 and len 4 it receives 3 and 7.
        // Once isHtml is true, no further text is inspected.
        if (watching && !htmlWatcher.isHtml()) {
            htmlWatcher.sniff(buf, off, (off + len));
        }
    }

    @Override
    public void write(char[] buf) {
        super.write(buf);
        if (watching && !htmlWatcher.isHtml()) {
            htmlWatcher.sniff(buf);
        }
    }

    @Override
    public void write(String s, int off, int len) {
        super.write(s, off, len);
        if (watching && !htmlWatcher.isHtml()) {
            htmlWatcher.sniff(s, off, (off + len));
        }
    }

    @Override
    public void write(String s) {
        super.write(s);
        if (watching && !htmlWatcher.isHtml()) {
            // Whole strings are sniffed from index 0 to their length.
            htmlWatcher.sniff(s, 0, s.length());
        }
    }

    @Override
    public void print(char[] s) {
        super.print(s);
        if (watching && !htmlWatcher.isHtml()) {
            htmlWatcher.sniff(s);
        }
    }

    @Override
    public void print(String s) {
        super.print(s);
        if (watching && !htmlWatcher.isHtml()) {
            htmlWatcher.sniff(s, 0, s.length());
        }
    }

    @Override
    public void println(char[] s) {
        super.println(s);
        if (watching && !htmlWatcher.isHtml()) {
            htmlWatcher.sniff(s);
        }
    }

    @Override
    public void println(String s) {
        super.println(s);
        if (watching && !htmlWatcher.isHtml()) {
            htmlWatcher.sniff(s, 0, s.length());
        }
    }

    @Override
    public PrintWriter append(CharSequence csq) {
        try {
            // The try/finally returns the result of super.append but still sniffs afterwards. If
            // append throws, the sniff runs before the exception propagates.
            return super.append(csq);
        } finally {
            if (watching && !htmlWatcher.isHtml()) {
                htmlWatcher.sniff(csq, 0, csq.length());
            }
        }
    }

    @Override
    public PrintWriter append(CharSequence csq, int start, int end) {
        try {
            return super.append(csq, start, end);
        } finally {
            if (watching && !htmlWatcher.isHtml()) {
                htmlWatcher.sniff(csq, start, end);
            }
        }
    }

}
