package com.appdynamics.controller.eventsvc.verifier;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of VerificationHandle, shared by the message and its builder.
 */
public interface ValueOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasTimestamp();

    long getTimestamp();

}
