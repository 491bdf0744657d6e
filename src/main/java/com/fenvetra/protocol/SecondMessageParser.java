package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for EntryList2: reads one message from the stream through EntryList2's parsing constructor.
 */
final class SecondMessageParser extends AbstractParser<EntryList2> {
    public EntryList2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new EntryList2(input, extensionRegistry, null);
    }
}
