package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ValueFlagMessage: reads one message from the stream through ValueFlagMessage's parsing constructor.
 */
final class ValueFlagMessageParser extends AbstractParser<ValueFlagMessage> {
    public ValueFlagMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ValueFlagMessage(input, extensionRegistry, null);
    }
}
