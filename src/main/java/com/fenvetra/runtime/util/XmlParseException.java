package com.fenvetra.runtime.util;

/**
 * An XML document could not be parsed.
 */
public class XmlParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public XmlParseException(String message) {
        super(message);
    }

    public XmlParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
