package com.fenvetra.protocol;

/**
 * A constant string that a subclass holds and hands out.
 */
public abstract class Base {

    public abstract String getValue();
}
