package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Settings: reads one message from the stream through Settings's parsing constructor.
 */
final class SettingsParser extends AbstractParser<Settings> {
    public Settings parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Settings(input, extensionRegistry, null);
    }
}
