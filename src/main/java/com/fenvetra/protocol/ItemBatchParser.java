package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ItemBatch: reads one message from the stream through ItemBatch's parsing constructor.
 */
final class ItemBatchParser extends AbstractParser<ItemBatch> {
    public ItemBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ItemBatch(input, extensionRegistry, null);
    }
}
