package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Item2: reads one message from the stream through Item2's parsing constructor.
 */
final class Item2Parser extends AbstractParser<Item2> {
    public Item2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Item2(input, extensionRegistry, null);
    }
}
