package com.fenvetra.ee.util.collections;

/**
 * Takes each item a transaction map hands on.
 */
public interface MapFactory {

    void apply(Object output);
}
