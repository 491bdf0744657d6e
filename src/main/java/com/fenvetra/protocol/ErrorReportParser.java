package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Record: reads one message from the stream through Record's parsing constructor.
 */
final class ErrorReportParser extends AbstractParser<Record> {
    public Record parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Record(input, extensionRegistry, null);
    }
}
