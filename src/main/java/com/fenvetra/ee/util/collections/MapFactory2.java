package com.fenvetra.ee.util.collections;

/**
 * Takes each item to be written to a log.
 */
public interface MapFactory2 {

    void log(Object msg);
}
