package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by PayloadRecord.
 */
public interface KeyValueOrBuilder extends MessageOrBuilder {

    PayloadRecord getDefaultInstanceRef();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasValue();

    Detail getValue();

    boolean hasKey();

    Detail getKey();
}
