package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for FlaggedFloatsMessage: reads one message from the stream through FlaggedFloatsMessage's parsing constructor.
 */
final class FlaggedFloatsMessageParser extends AbstractParser<FlaggedFloatsMessage> {
    public FlaggedFloatsMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new FlaggedFloatsMessage(input, extensionRegistry, null);
    }
}
