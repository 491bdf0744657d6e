package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SettingsMessage3: reads one message from the stream through SettingsMessage3's parsing constructor.
 */
final class SettingsMessage3Parser extends AbstractParser<SettingsMessage3> {
    public SettingsMessage3 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SettingsMessage3(input, extensionRegistry, null);
    }
}
