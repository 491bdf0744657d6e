package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ConfigMessageBuilder3.
 */
public interface ConfigMessageOrBuilder2 extends MessageOrBuilder {

    boolean hasConfig();

    com.fenvetra.protocol.ServerInfo getConfig();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasTimestamp();

    long getTimestamp();

    boolean hasUrl();

    String getUrl();

    ByteString getUrlBytes();

    boolean hasEnabled();

    boolean getEnabled();
}
