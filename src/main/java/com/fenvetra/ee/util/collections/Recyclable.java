package com.fenvetra.ee.util.collections;

/**
 * An object that is reused: it takes over the state of another of its kind.
 */
public interface Recyclable {

    void copyFrom(Recyclable another);
}
