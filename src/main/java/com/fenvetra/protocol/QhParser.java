package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ItemListMessage2: reads one message from the stream through ItemListMessage2's parsing constructor.
 */
final class QhParser extends AbstractParser<ItemListMessage2> {
    public ItemListMessage2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ItemListMessage2(input, extensionRegistry, null);
    }
}
