package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ItemList: reads one message from the stream through ItemList's parsing constructor.
 */
final class ItemListParser extends AbstractParser<ItemList> {
    public ItemList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ItemList(input, extensionRegistry, null);
    }
}
