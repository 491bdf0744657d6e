package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ItemList3: reads one message from the stream through ItemList3's parsing constructor.
 */
final class ProbeStatusParser extends AbstractParser<ItemList3> {
    public ItemList3 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ItemList3(input, extensionRegistry, null);
    }
}
