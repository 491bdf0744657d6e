package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ItemList2: reads one message from the stream through ItemList2's parsing constructor.
 */
final class ItemListParser3 extends AbstractParser<ItemList2> {
    public ItemList2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ItemList2(input, extensionRegistry, null);
    }
}
