package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for NodeInfo: reads one message from the stream through NodeInfo's parsing constructor.
 */
final class NodeInfoParser extends AbstractParser<NodeInfo> {
    public NodeInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new NodeInfo(input, extensionRegistry, null);
    }
}
