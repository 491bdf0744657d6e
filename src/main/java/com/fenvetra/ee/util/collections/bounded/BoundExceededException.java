package com.fenvetra.ee.util.collections.bounded;

/**
 * A bounded collection is full.
 */
public class BoundExceededException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BoundExceededException(String message) {
        super(message);
    }
}
