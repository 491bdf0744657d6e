/*
 * Holds the wrapped stream and writer of one response and decides whether their output is watched
 * for HTML. setOutputStream and setWriter wrap what they are given. watch then installs a fresh
 * EUMFilterUtil on each wrapper that does not have one yet. If watching is already on, a wrapper
 * set later gets its watcher immediately. isHtml, getDocType and getParseLength read their answers
 * back from those watchers.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter;

import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;

public class EUMInjectedFilter$OutputDelegate {
    EUMInjectedFilter$MyServletOutputStream outputStream;
    EUMInjectedFilter$MyPrintWriter writer;
    private boolean watching;
    private String encoding;
    final EUMInjectedFilter filter;

    private static final String ENCODING_MARK = decode("");
    private long btId;

    public EUMInjectedFilter$OutputDelegate(EUMInjectedFilter filter) {
        this.filter = filter;
        watching = false;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String encoded) {
        // Each character is XORed with a key chosen by its position modulo five, so applying the
        // same transform twice gives back the input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 120;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 24;
                    break;
                case 3:
                    key = 73;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public void contentLengthSet(int len) {
    }

    public void sniffHeader(String name, String value) {
    }

    public String getDocType() {
        if (watching) {
            if (outputStream != null && outputStream.htmlWatcher != null)
                return outputStream.htmlWatcher.docType;
            else if (writer != null && writer.htmlWatcher != null)
                return writer.htmlWatcher.docType;
        }
        return null;
    }

    public boolean isHtml() {
        // All three must hold: watching is on, the encoding is accepted, and at least one
        // wrapper's watcher reports HTML.
        return watching && supportedEncoding() && ((outputStream != null && outputStream.htmlWatcher.isHtml()) || (writer != null && writer.htmlWatcher.isHtml()));
    }

    private boolean supportedEncoding() {
        // A null encoding counts as supported.
        return encoding == null || !encoding.contains(ENCODING_MARK);
    }

    public void watch(boolean value, long btId) {
        this.btId = btId;
        watch(value);
    }

    private void watch(boolean value) {
        // With an unsupported encoding, nothing is installed and the delegate's watching flag is
        // left unchanged.
        if (encoding != null) {
            if (!supportedEncoding()) {
                return;
            }
        }
        // Only a wrapper with no watcher gets a new one, so repeated calls keep the parsing state
        // already gathered. value sets only the wrappers' flags, while the delegate's own flag
        // becomes true either way.
        if (outputStream != null && outputStream.htmlWatcher == null) {
            outputStream.htmlWatcher = new EUMFilterUtil();
            outputStream.watching = value;
        }
        if (writer != null && writer.htmlWatcher == null) {
            writer.htmlWatcher = new EUMFilterUtil();
            writer.watching = value;
        }
        watching = true;
    }

    public boolean isWatching() {
        return watching;
    }

    public int getParseLength() {
        // The stream takes precedence when both a stream and a writer exist.
        if (outputStream != null)
            return outputStream.htmlWatcher.getParseLength();
        else if (writer != null)
            return writer.htmlWatcher.getParseLength();
        else return 0;
    }

    public void setWriter(PrintWriter writer) {
        if (writer != null) {
            // The incoming writer is wrapped again, so the stored writer is always an
            // EUMInjectedFilter$MyPrintWriter.
            this.writer = new EUMInjectedFilter$MyPrintWriter(filter, writer);
            if (watching) {
                watch(true);
            }
        }
    }

    public void setOutputStream(ServletOutputStream outputStream) {
        if (outputStream != null) {
            this.outputStream = new EUMInjectedFilter$MyServletOutputStream(filter, outputStream);
            if (watching) {
                watch(true);
            }
        }
    }

}
