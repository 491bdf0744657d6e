package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for TraceRecord: reads one message from the stream through TraceRecord's parsing constructor.
 */
final class TraceRecordParser extends AbstractParser<TraceRecord> {
    public TraceRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TraceRecord(input, extensionRegistry, null);
    }
}
