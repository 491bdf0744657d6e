package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ProbeBatch: reads one message from the stream through ProbeBatch's parsing constructor.
 */
final class MetricParser extends AbstractParser<ProbeBatch> {
    public ProbeBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ProbeBatch(input, extensionRegistry, null);
    }
}
