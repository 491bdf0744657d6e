package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ItemListMessageBuilder2.
 */
public interface ProfileInfoOrBuilder extends MessageOrBuilder {

    boolean hasValue();

    RuleMessage getValue();

    boolean hasFlag();

    boolean getFlag();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasCount();

    long getCount();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasTimestamp();

    long getTimestamp();
}
