package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ConfigMessage2: reads one message from the stream through ConfigMessage2's parsing constructor.
 */
final class PgMessageParser extends AbstractParser<ConfigMessage2> {
    public ConfigMessage2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ConfigMessage2(input, extensionRegistry, null);
    }
}
