package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Entry: reads one message from the stream through Entry's parsing constructor.
 */
final class EntryParser extends AbstractParser<Entry> {
    public Entry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Entry(input, extensionRegistry, null);
    }
}
