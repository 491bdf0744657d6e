package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for TraceEvent: reads one message from the stream through TraceEvent's parsing constructor.
 */
final class TraceEventParser extends AbstractParser<TraceEvent> {
    public TraceEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TraceEvent(input, extensionRegistry, null);
    }
}
