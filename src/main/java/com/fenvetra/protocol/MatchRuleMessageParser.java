package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for MatchRuleMessage: reads one message from the stream through MatchRuleMessage's parsing constructor.
 */
final class MatchRuleMessageParser extends AbstractParser<MatchRuleMessage> {
    public MatchRuleMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new MatchRuleMessage(input, extensionRegistry, null);
    }
}
