package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for RuleMessage: reads one message from the stream through RuleMessage's parsing constructor.
 */
final class RuleMessageParser extends AbstractParser<RuleMessage> {
    public RuleMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new RuleMessage(input, extensionRegistry, null);
    }
}
