package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SettingsMessageBuilder.
 */
public interface HeaderOrBuilder2 extends MessageOrBuilder {

    boolean hasNestedMessage();

    Header getNestedMessage();

    boolean hasText();

    String getText();

    ByteString getTextBytes();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasFlag();

    boolean getFlag();

    boolean hasFlag2();

    boolean getFlag2();
}
