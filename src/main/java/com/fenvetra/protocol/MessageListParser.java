package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for MessageList: reads one message from the stream through MessageList's parsing constructor.
 */
final class MessageListParser extends AbstractParser<MessageList> {
    public MessageList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new MessageList(input, extensionRegistry, null);
    }
}
