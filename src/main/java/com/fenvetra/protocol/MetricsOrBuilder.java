package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by TimedRecord.
 */
public interface MetricsOrBuilder extends MessageOrBuilder {

    boolean hasStart();

    long getStart();

    boolean hasEnd();

    long getEnd();

    boolean hasDuration();

    boolean hasError();

    boolean hasCode();

    ProbeEvent getMetadata();

    LocationRecordOrBuilder getDetails();
}
