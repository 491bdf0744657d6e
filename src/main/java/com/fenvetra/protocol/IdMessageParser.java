package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for IdMessage: reads one message from the stream through IdMessage's parsing constructor.
 */
final class IdMessageParser extends AbstractParser<IdMessage> {
    public IdMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new IdMessage(input, extensionRegistry, null);
    }
}
