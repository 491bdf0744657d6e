package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ConfigurationRules: reads one message from the stream through ConfigurationRules's parsing constructor.
 */
final class TierParser extends AbstractParser<ConfigurationRules> {
    public ConfigurationRules parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ConfigurationRules(input, extensionRegistry, null);
    }
}
