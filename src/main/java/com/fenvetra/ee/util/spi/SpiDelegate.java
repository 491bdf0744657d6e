package com.fenvetra.ee.util.spi;

/**
 * The service provider a request node hands its work to.
 */
public interface SpiDelegate {
}
