package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for StatusRecord: reads one message from the stream through StatusRecord's parsing constructor.
 */
final class CallGraphMessageParser extends AbstractParser<StatusRecord> {
    public StatusRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new StatusRecord(input, extensionRegistry, null);
    }
}
