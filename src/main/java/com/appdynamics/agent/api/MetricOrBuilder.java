package com.appdynamics.agent.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of SnapshotEntry, shared by the message and its builder.
 */
public interface MetricOrBuilder extends MessageOrBuilder {

    boolean hasId();

    int getId();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasValue();

    String getValue();

    ByteString getValueBytes();

    boolean hasTime();

    long getTime();

    boolean hasDuration();

    long getDuration();
}
