package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Item3: reads one message from the stream through Item3's parsing constructor.
 */
final class Item3Parser extends AbstractParser<Item3> {
    public Item3 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Item3(input, extensionRegistry, null);
    }
}
