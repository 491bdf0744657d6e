package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by RecordMessageBuilder.
 */
public interface CounterOrBuilder extends MessageOrBuilder {

    boolean hasStart();

    long getStart();

    boolean hasEnabled();

    int getCount();
}
