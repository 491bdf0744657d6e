package com.fenvetra.ee.util.spi;

/**
 * Where a request to the controller goes.
 */
public interface RequestTarget {

    /** @return the address (URL) of the target */
    String getAddress();
}
