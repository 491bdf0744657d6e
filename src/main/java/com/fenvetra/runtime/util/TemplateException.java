package com.fenvetra.runtime.util;

/**
 * A template could not be read or filled in.
 */
public class TemplateException extends Exception {

    private static final long serialVersionUID = 1L;

    public TemplateException(String message) {
        super(message);
    }

    public TemplateException(String message, Throwable cause) {
        super(message, cause);
    }
}
