package com.fenvetra.protocol;

/**
 * A label that a subclass holds and hands out.
 */
public abstract class LabelProvider {

    public abstract String getLabel();
}
