package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for AgentSettings: reads one message from the stream through AgentSettings's parsing constructor.
 */
final class AgentSettingsParser extends AbstractParser<AgentSettings> {
    public AgentSettings parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new AgentSettings(input, extensionRegistry, null);
    }
}
