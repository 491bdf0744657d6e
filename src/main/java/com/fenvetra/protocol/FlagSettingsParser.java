package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for FlagSettings: reads one message from the stream through FlagSettings's parsing constructor.
 */
final class FlagSettingsParser extends AbstractParser<FlagSettings> {
    public FlagSettings parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new FlagSettings(input, extensionRegistry, null);
    }
}
