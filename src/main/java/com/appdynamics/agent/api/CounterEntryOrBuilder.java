package com.appdynamics.agent.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of CounterEntry, shared by the message and its builder.
 */
public interface CounterEntryOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasValue();

    String getValue();

    ByteString getValueBytes();

    boolean hasType();

    int getType();
}
