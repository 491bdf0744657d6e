package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by TimedRecordBuilder and TraceRecord.
 */
public interface TraceRecordOrBuilder extends MessageOrBuilder {

    boolean hasTimestamp();

    long getTimestamp();
}
