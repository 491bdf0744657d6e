package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for EntryInfo: reads one message from the stream through EntryInfo's parsing constructor.
 */
final class ThirdMessageParser extends AbstractParser<EntryInfo> {
    public EntryInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new EntryInfo(input, extensionRegistry, null);
    }
}
