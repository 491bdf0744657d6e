package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for EntryList: reads one message from the stream through EntryList's parsing constructor.
 */
final class EntryListParser extends AbstractParser<EntryList> {
    public EntryList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new EntryList(input, extensionRegistry, null);
    }
}
