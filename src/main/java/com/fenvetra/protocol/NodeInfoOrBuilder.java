package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by NodeInfoBuilder.
 */
public interface NodeInfoOrBuilder extends MessageOrBuilder {

    boolean hasLocation();

    ServerInfo getLocation();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();
}
