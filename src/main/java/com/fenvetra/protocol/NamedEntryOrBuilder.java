package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by NameValueBuilder.
 */
public interface NamedEntryOrBuilder extends MessageOrBuilder {

    boolean hasName();

    ServerInfo getValue();

    CounterOrBuilder getType();

    boolean hasType();

    String getName();

    ByteString getNameBytes();
}
