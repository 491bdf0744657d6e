package com.fenvetra.ee.util.spi;

/**
 * The result of sending a message.
 */
public interface SendResult {

    boolean hasError();

    String getError();
}
