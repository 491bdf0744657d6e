package com.fenvetra.ee.rest;

/**
 * Thrown when a request written as XML can't be parsed back.
 */
public class RequestParseException extends Exception {

    public RequestParseException(String message) {
        super(message);
    }

    public RequestParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestParseException(Throwable cause) {
        super(cause);
    }
}
