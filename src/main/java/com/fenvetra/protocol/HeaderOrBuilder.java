package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by RequestInfoBuilder and SessionInfo2.
 */
public interface HeaderOrBuilder extends MessageOrBuilder {

    boolean hasActive();

    boolean getActive();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasVerbose();

    boolean getVerbose();
}
