package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of Endpoint, shared by the message and its builder.
 */
public interface EndpointOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasHost();

    String getHost();

    ByteString getHostBytes();

    boolean hasPath();

    String getPath();

    ByteString getPathBytes();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();
}
