package com.fenvetra.ee.rest;

/**
 * Thrown when a request to the controller can't be sent or its answer can't be read.
 */
public class RestException extends Exception {

    public RestException(String message) {
        super(message);
    }

    public RestException(String message, Throwable cause) {
        super(message, cause);
    }

    public RestException(Throwable cause) {
        super(cause);
    }
}
