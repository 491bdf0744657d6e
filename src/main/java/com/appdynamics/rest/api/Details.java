package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of LabeledMessage, shared by the message and its builder.
 */
public interface Details extends MessageOrBuilder {

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasDescription();

    String getDescription();

    ByteString getDescriptionBytes();

    boolean hasPriority();

    int getPriority();
}
