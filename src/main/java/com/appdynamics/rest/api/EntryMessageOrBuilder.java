package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of EntryMessage, shared by the message and its builder.
 */
public interface EntryMessageOrBuilder extends MessageOrBuilder {

    String getLabel();

    String getValue();

    boolean hasLabel();

    String getKey();

    ByteString getKeyBytes();

    boolean hasKey();

    ByteString getValueBytes();

    boolean hasValue();

    ByteString getLabelBytes();
}
