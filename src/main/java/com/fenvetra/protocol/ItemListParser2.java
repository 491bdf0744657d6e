package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ItemListMessage: reads one message from the stream through ItemListMessage's parsing constructor.
 */
final class ItemListParser2 extends AbstractParser<ItemListMessage> {
    public ItemListMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ItemListMessage(input, extensionRegistry, null);
    }
}
