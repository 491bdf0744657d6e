package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for EntryList3: reads one message from the stream through EntryList3's parsing constructor.
 */
final class ProbeResultParser extends AbstractParser<EntryList3> {
    public EntryList3 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new EntryList3(input, extensionRegistry, null);
    }
}
