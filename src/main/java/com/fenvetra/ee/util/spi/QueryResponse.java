package com.fenvetra.ee.util.spi;

/**
 * The answer to a query sent to the controller.
 */
public interface QueryResponse {

    boolean hasError();

    boolean isFailed();

    String getErrorMessage();

    String getBody();
}
