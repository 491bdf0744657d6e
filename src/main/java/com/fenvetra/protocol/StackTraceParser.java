package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for RecordEnvelope: reads one message from the stream through RecordEnvelope's parsing constructor.
 */
final class StackTraceParser extends AbstractParser<RecordEnvelope> {
    public RecordEnvelope parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new RecordEnvelope(input, extensionRegistry, null);
    }
}
