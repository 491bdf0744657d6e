package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ProtoMessageBuilder.
 */
public interface SettingsOrBuilder5 extends MessageOrBuilder {

    boolean hasAddress();

    ServerInfo getAddress();

    CounterOrBuilder getGeometry();

    boolean hasGeometry();

    SessionInfo getStatus();

    ExtendedConfigOrBuilder getMetadata();

    boolean hasCount();

    int getCount();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasFlagA();

    boolean hasFlagB();

    boolean hasFlagC();

    int getScore();
}
