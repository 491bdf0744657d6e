package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for RepeatedMessage: reads one message from the stream through RepeatedMessage's parsing constructor.
 */
final class RepeatedMessageParser extends AbstractParser<RepeatedMessage> {
    public RepeatedMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new RepeatedMessage(input, extensionRegistry, null);
    }
}
