package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SettingsMessage: reads one message from the stream through SettingsMessage's parsing constructor.
 */
final class SettingsMessageParser extends AbstractParser<SettingsMessage> {
    public SettingsMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SettingsMessage(input, extensionRegistry, null);
    }
}
