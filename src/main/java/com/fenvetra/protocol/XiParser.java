package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for AgentContext: reads one message from the stream through AgentContext's parsing constructor.
 */
final class XiParser extends AbstractParser<AgentContext> {
    public AgentContext parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new AgentContext(input, extensionRegistry, null);
    }
}
