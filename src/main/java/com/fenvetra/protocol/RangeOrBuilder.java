package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by RangeBuilder.
 */
public interface RangeOrBuilder extends MessageOrBuilder {

    boolean hasMin();

    long getMin();

    boolean hasMax();

    long getMax();
}
