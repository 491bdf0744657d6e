package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for MetricBatch: reads one message from the stream through MetricBatch's parsing constructor.
 */
final class MetricBatchParser extends AbstractParser<MetricBatch> {
    public MetricBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new MetricBatch(input, extensionRegistry, null);
    }
}
