package com.fenvetra.ee.util.spi;

/**
 * Content received as bytes.
 */
public interface BinaryPayload {

    byte[] getBytes();
}
