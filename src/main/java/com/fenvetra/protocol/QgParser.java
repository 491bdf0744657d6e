package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ConfigMessage3: reads one message from the stream through ConfigMessage3's parsing constructor.
 */
final class QgParser extends AbstractParser<ConfigMessage3> {
    public ConfigMessage3 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ConfigMessage3(input, extensionRegistry, null);
    }
}
