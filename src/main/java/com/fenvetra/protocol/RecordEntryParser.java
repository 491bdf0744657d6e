package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for RecordEntry: reads one message from the stream through RecordEntry's parsing constructor.
 */
final class RecordEntryParser extends AbstractParser<RecordEntry> {
    public RecordEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new RecordEntry(input, extensionRegistry, null);
    }
}
