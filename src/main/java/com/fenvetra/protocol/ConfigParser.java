package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ConfigMessage4: reads one message from the stream through ConfigMessage4's parsing constructor.
 */
final class ConfigParser extends AbstractParser<ConfigMessage4> {
    public ConfigMessage4 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ConfigMessage4(input, extensionRegistry, null);
    }
}
