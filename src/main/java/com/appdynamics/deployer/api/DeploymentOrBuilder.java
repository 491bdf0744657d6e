package com.appdynamics.deployer.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of DeploymentBuilder, shared by the message and its builder.
 */
public interface DeploymentOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasVersion();

    String getVersion();

    ByteString getVersionBytes();

    boolean hasPath();

    String getPath();

    ByteString getPathBytes();
}
