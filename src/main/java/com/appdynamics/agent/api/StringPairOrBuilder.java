package com.appdynamics.agent.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of StringPair, shared by the message and its builder.
 */
public interface StringPairOrBuilder extends MessageOrBuilder {

    boolean hasFirst();

    String getFirst();

    ByteString getFirstBytes();

    boolean hasSecond();

    String getSecond();

    ByteString getSecondBytes();
}
