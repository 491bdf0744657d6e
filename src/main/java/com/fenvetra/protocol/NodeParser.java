package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for AgentConfig: reads one message from the stream through AgentConfig's parsing constructor.
 */
final class NodeParser extends AbstractParser<AgentConfig> {
    public AgentConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new AgentConfig(input, extensionRegistry);
    }
}
