package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Config: reads one message from the stream through Config's parsing constructor.
 */
final class ConfigsParser extends AbstractParser<Config> {
    public Config parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Config(input, extensionRegistry, null);
    }
}
