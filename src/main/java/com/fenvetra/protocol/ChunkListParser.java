package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ChunkList: reads one message from the stream through ChunkList's parsing constructor.
 */
final class ChunkListParser extends AbstractParser<ChunkList> {
    public ChunkList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ChunkList(input, extensionRegistry, null);
    }
}
