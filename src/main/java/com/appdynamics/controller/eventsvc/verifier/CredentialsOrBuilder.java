package com.appdynamics.controller.eventsvc.verifier;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields shared by the message and its builder CredentialsBuilder.
 */
public interface CredentialsOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasValue();

    String getValue();

    ByteString getValueBytes();
}
