package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ConfigFlags: reads one message from the stream through ConfigFlags's parsing constructor.
 */
final class ConfigFlagsParser extends AbstractParser<ConfigFlags> {
    public ConfigFlags parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ConfigFlags(input, extensionRegistry, null);
    }
}
