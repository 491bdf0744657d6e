package com.fenvetra.ee.util.spi;

/**
 * The answer to a request that carries data to the controller.
 */
public interface RequestPayload {

    boolean hasError();

    boolean hasException();

    String getErrorMessage();
}
