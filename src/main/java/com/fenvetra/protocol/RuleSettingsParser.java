package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for RuleSettings: reads one message from the stream through RuleSettings's parsing constructor.
 */
final class RuleSettingsParser extends AbstractParser<RuleSettings> {
    public RuleSettings parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new RuleSettings(input, extensionRegistry, null);
    }
}
