package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by TraceEvent.
 */
public interface EndpointOrBuilder extends MessageOrBuilder {

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasCount();

    int getCount();

    boolean hasOffset();

    int getOffset();

    boolean hasLimit();

    int getLimit();

    boolean hasRatio();

    float getRatio();
}
