package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SettingsMessage2: reads one message from the stream through SettingsMessage2's parsing constructor.
 */
final class SettingsMessage2Parser extends AbstractParser<SettingsMessage2> {
    public SettingsMessage2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SettingsMessage2(input, extensionRegistry, null);
    }
}
