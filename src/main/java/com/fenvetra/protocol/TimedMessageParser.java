package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for TimedMessage: reads one message from the stream through TimedMessage's parsing constructor.
 */
final class TimedMessageParser extends AbstractParser<TimedMessage> {
    public TimedMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TimedMessage(input, extensionRegistry, null);
    }
}
