package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by NamedValue.
 */
public interface ChunkOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasValue();

    long getValue();

    boolean hasFlag();

    boolean getFlag();
}
