package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by IdMessage and StampedValueBuilder.
 */
public interface TimedValueOrBuilder extends MessageOrBuilder {

    boolean hasHeader();

    Report getHeader();

    SessionOrBuilder3 getHeaderOrBuilder();

    boolean hasTime();

    long getTime();
}
