package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ItemListMessage3: reads one message from the stream through ItemListMessage3's parsing constructor.
 */
final class XjParser extends AbstractParser<ItemListMessage3> {
    public ItemListMessage3 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ItemListMessage3(input, extensionRegistry, null);
    }
}
