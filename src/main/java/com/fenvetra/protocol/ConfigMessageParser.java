package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ConfigMessage: reads one message from the stream through ConfigMessage's parsing constructor.
 */
final class ConfigMessageParser extends AbstractParser<ConfigMessage> {
    public ConfigMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ConfigMessage(input, extensionRegistry, null);
    }
}
