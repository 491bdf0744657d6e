package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ValueMessage: reads one message from the stream through ValueMessage's parsing constructor.
 */
final class ValueMessageParser extends AbstractParser<ValueMessage> {
    public ValueMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ValueMessage(input, extensionRegistry, null);
    }
}
