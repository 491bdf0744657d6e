package com.fenvetra.ee.util.spi;

/**
 * The result of a REST call.
 */
public interface RestResult {

    boolean isError();

    String getErrorMessage();

    /** @return true if an error of this call is not to be logged as a warning */
    boolean isWarningSuppressed();
}
