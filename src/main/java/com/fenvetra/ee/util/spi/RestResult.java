package com.fenvetra.ee.util.spi;

/**
 * The result of a REST call.
 */
public interface RestResult {

    boolean isFailed();

    String getErrorMessage();

    /** @return true if the controller was not reached: such an error is not logged as a warning */
    boolean isUnreachable();
}
