package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for NodeInfo2: reads one message from the stream through NodeInfo2's parsing constructor.
 */
final class MethodInvocationParser extends AbstractParser<NodeInfo2> {
    public NodeInfo2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new NodeInfo2(input, extensionRegistry, null);
    }
}
