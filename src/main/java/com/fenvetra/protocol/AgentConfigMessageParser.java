package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for AgentConfigMessage: reads one message from the stream through AgentConfigMessage's parsing constructor.
 */
final class AgentConfigMessageParser extends AbstractParser<AgentConfigMessage> {
    public AgentConfigMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new AgentConfigMessage(input, extensionRegistry, null);
    }
}
