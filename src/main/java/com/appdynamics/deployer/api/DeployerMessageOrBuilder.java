package com.appdynamics.deployer.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of DeployerMessage, shared by the message and its builder.
 */
public interface DeployerMessageOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasValue();

    String getValue();

    ByteString getValueBytes();
}
